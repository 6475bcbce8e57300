package com.dalnoza.game;

import com.dalnoza.game.core.SoundManager;

/** Ends the launch: the hangar's track stops and the run starts. */
public final class MainActivity$launchGame$1 {
    private MainActivity$launchGame$1() {}

    public static void launch(MainActivity activity, int scriptRes, boolean isCascade) {
        SoundManager.INSTANCE.stopMusic();
        MainActivity.startGame(activity, scriptRes, isCascade);
    }
}
