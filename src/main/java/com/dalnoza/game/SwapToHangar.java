/*
 * Stops the game view's frames before dropping it, so onPause and onResume no longer reach it.
 * Then it shows a fresh hangar with the given title and message.
 */
package com.dalnoza.game;

import com.dalnoza.game.core.GameSurfaceView;

/** Leaves the game screen: its frames stop, then the hangar shows. */
public final class SwapToHangar {
    private SwapToHangar() {}

    public static void swap(MainActivity activity, String title, String message) {
        GameSurfaceView game = activity.getGameView();
        if (game != null) {
            game.stopFrames();
        }
        activity.setGameView(null);
        ShowHangar.show(activity, title, message);
    }
}
