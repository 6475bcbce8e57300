/*
 * Runnable that holds a SoundPool, a sound id and left and right volumes so that playback can
 * happen later. When run, it forwards these values unchanged to one of two SoundManager methods,
 * chosen by mode.
 */
package com.dalnoza.game.core;

import android.media.SoundPool;

public final class PlaySoundTask implements Runnable {

    public final int       mode;
    public final SoundPool pool;
    public final int       soundId;
    public final float     leftVolume;
    public final float     rightVolume;

    public PlaySoundTask(SoundPool pool, int soundId, float leftVolume, float rightVolume, int mode) {
        this.mode        = mode;
        this.pool        = pool;
        this.soundId     = soundId;
        this.leftVolume  = leftVolume;
        this.rightVolume = rightVolume;
    }

    @Override
    public final void run() {
        // Mode 0 calls playSound; every other value, negatives included, calls playPoolSound.
        switch (mode) {
            case 0:
                SoundManager.playSound(pool, soundId, leftVolume, rightVolume);
                return;
            default:
                SoundManager.playPoolSound(pool, soundId, leftVolume, rightVolume);
                return;
        }
    }

}
