/*
 * Static helpers for edge-to-edge display. One stops the window fitting content inside the system
 * bars. The other lets swiped-in bars appear only transiently.
 */
package com.dalnoza.game;

import android.view.Window;
import android.view.WindowInsetsController;

public abstract class WindowHelper {

    public static void disableFitsSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void setImmersiveBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
