package com.dalnoza.game;

/**
 * Holds launch arguments so they can be posted and run later. The mode field picks which entry
 * point receives them.
 */
public final class DelayedLaunchTask implements Runnable {
	public final int mode;
	public final MainActivity activity;
	public final int scriptRes;
	public final boolean isCascade;

	public DelayedLaunchTask(MainActivity activity, int scriptRes, boolean isCascade, int mode) {
		this.mode = mode;
		this.activity = activity;
		this.scriptRes = scriptRes;
		this.isCascade = isCascade;
	}

	@Override
	public final void run() {
		// mode 0 runs the launchGame callback, any other mode starts the game directly
		switch (mode) {
			case 0: {
				boolean isCas = this.isCascade;
				MainActivity$launchGame$1.launch(this.activity, scriptRes, isCas);
				return;
			}
			default:
				MainActivity.startGame(activity, scriptRes, this.isCascade);
				return;
		}
	}
}
