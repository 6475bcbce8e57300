/*
 * Builds a fresh hangar each time, so the phase starts at BROWSING. It registers the hangar on the
 * activity before showing it, so launchGame can reach its state, and the looping track replaces
 * any other music.
 */
package com.dalnoza.game;

import com.dalnoza.game.core.SoundManager;
import com.dalnoza.game.hangar.HangarState;
import com.dalnoza.game.hangar.HangarView;

/** Sets the hangar as the content and plays its track, looping. */
public final class ShowHangar {
    private ShowHangar() {}

    public static void show(MainActivity activity, String title, String message) {
        HangarView view = new HangarView(activity, new HangarState(title, message));
        activity.setHangarView(view);
        activity.setScreen(view);
        SoundManager.INSTANCE.playTrack(R.raw.bgm_dalnoza_hangar, true);
    }
}
