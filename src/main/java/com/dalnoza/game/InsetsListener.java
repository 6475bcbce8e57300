/*
 * Insets listener that sends each insets dispatch to MainActivity.applyWindowInsets and returns
 * whatever WindowInsets that produces.
 */
package com.dalnoza.game;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return MainActivity.applyWindowInsets(view, insets);
    }
}
