package com.dalnoza.game.core;

import android.os.VibrationEffect;

/**
 * Vibration effects used by the game.
 */
public abstract class Haptics {

    /** 12 ms one-shot at amplitude 70. */
    public static VibrationEffect softTap() {
        // Amplitude runs from 1 to 255, so 70 is roughly 27 percent of full strength.
        return VibrationEffect.createOneShot(12, 70);
    }

    /** 30 ms one-shot at amplitude 40. */
    public static VibrationEffect lightTap() {
        return VibrationEffect.createOneShot(30, 40);
    }

    /** 45 ms one-shot at amplitude 110. */
    public static VibrationEffect mediumImpact() {
        return VibrationEffect.createOneShot(45, 110);
    }

    /** 80 ms one-shot at amplitude 150. */
    public static VibrationEffect heavyImpact() {
        return VibrationEffect.createOneShot(80, 150);
    }

    /**
     * Builds a waveform that repeats from its first step until cancelled.
     * @param timings Millisecond duration of each step.
     * @param amplitudes Amplitude of each step.
     * @return The waveform effect.
     */
    public static VibrationEffect waveform(long[] timings, int[] amplitudes) {
        // Both arrays must be the same length or createWaveform throws. Repeat index 0 loops
        // forever, so the vibration must be cancelled.
        return VibrationEffect.createWaveform(timings, amplitudes, 0);
    }
}
