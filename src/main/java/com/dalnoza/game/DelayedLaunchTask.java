/*
 * Runnable that holds an activity, a script resource id and a cascade flag until it is run. At
 * that point it passes them unchanged to LaunchGame.launch or MainActivity.startGame, depending on
 * mode.
 */
package com.dalnoza.game;

public final class DelayedLaunchTask implements Runnable {
	public final int mode;
	public final MainActivity activity;
	public final int scriptRes;
	public final boolean isCascade;

	/**
	 * mode is the last argument, after the values that are forwarded.
	 */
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
			case 0:
				LaunchGame.launch(activity, scriptRes, isCascade);
				return;
			default:
				MainActivity.startGame(activity, scriptRes, isCascade);
				return;
		}
	}
}
