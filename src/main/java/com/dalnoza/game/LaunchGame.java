/*
 * Stops whatever music is playing, so the hangar's track ends, then makes a new game screen the
 * activity's content.
 */
package com.dalnoza.game;

import com.dalnoza.game.core.SoundManager;

/** Ends the launch: the hangar's track stops and the run starts. */
public final class LaunchGame {
    private LaunchGame() {}

    public static void launch(MainActivity activity, int scriptRes, boolean isCascade) {
        SoundManager.INSTANCE.stopMusic();
        MainActivity.startGame(activity, scriptRes, isCascade);
    }
}
