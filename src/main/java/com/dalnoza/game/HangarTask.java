/*
 * Runnable that holds an activity, a title and a message. When run, it hands all three unchanged
 * to ShowHangar.show or SwapToHangar.swap, as chosen by mode.
 */
package com.dalnoza.game;

public final class HangarTask implements Runnable {
	public final int mode;
	public final MainActivity activity;
	public final String title;
	public final String message;

	/**
	 * The strings are stored as given, with no null check.
	 */
	public HangarTask(MainActivity activity, String title, String message, int mode) {
		this.mode = mode;
		this.activity = activity;
		this.title = title;
		this.message = message;
	}

	@Override
	public final void run() {
		// mode 0 shows the hangar, any other mode swaps to it
		switch (mode) {
			case 0:
				ShowHangar.show(activity, title, message);
				return;
			default:
				SwapToHangar.swap(activity, title, message);
				return;
		}
	}
}
