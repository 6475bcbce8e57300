/*
 * MediaPlayer completion callback that passes the finished player to
 * SoundManager.onTrackCompleted.
 */
package com.dalnoza.game.core;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(MediaPlayer mp) {
        SoundManager.onTrackCompleted(mp);
    }
}
