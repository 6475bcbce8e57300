package com.dalnoza.game;

import com.dalnoza.game.core.GameSurfaceView;

/** Leaves the game screen: its frames stop, then the hangar shows. */
public final class MainActivity$swapToHangar$1 {
    private MainActivity$swapToHangar$1() {}

    public static void swap(MainActivity activity, String title, String message) {
        GameSurfaceView game = activity.getGameView();
        if (game != null) {
            game.stopFrames();
        }
        activity.setGameView(null);
        MainActivity$showHangar$1.show(activity, title, message);
    }
}
