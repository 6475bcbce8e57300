/*
 * Tests CabinetTakeover's time-driven glitch. Output is neutral outside an episode, and band, slip
 * and ghost stay in bounds at every step inside one. It also checks the hold-then-decay curve of
 * intensity, and that equal times repeat while negative times wrap by CYCLE_MS.
 */
package com.dalnoza.game.cabinet

import com.dalnoza.game.cabinet.CabinetTakeover as T
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.abs

class CabinetTakeoverTest {
    @Test
    fun outsideAnEpisodeEverythingIsNeutral() {
        val t = T.EPISODE_MS + 500
        assertFalse(T.isGlitching(t))
        assertEquals(0, T.bandCount(t, T.CRT))
        assertEquals(0f, T.slip(t, 800f, T.CRT), 0f)
        assertEquals(0f, T.ghost(t, 800f, T.MARQUEE), 0f)
    }

    @Test
    fun insideAnEpisodeBandsSlipAndGhostStayInBounds() {
        // Covers every step through the episode on every surface from CRT to MENU.
        for (time in 0L until T.EPISODE_MS step T.STEP_MS) for (surface in T.CRT..T.MENU) {
            assertTrue(T.bandCount(time, surface) in 1..T.MAX_BANDS)
            for (i in 0 until T.bandCount(time, surface)) {
                val h = T.bandHeightFrac(time, surface, i)
                assertTrue(h in T.BAND_MIN_FRAC..T.BAND_MAX_FRAC)
                assertTrue(T.bandTopFrac(time, surface, i) + h <= 1f)
            }
            assertTrue(abs(T.slip(time, 1000f, surface)) <= 1000f * T.SLIP_FRAC * T.intensity(time))
            // The ghost's magnitude equals its bound exactly, while slip may fall anywhere up to
            // its own bound.
            assertEquals(1000f * T.GHOST_FRAC * T.intensity(time), abs(T.ghost(time, 1000f, surface)), 1e-3f)
        }
    }

    @Test
    fun intensityHoldsThenDecays() {
        // Full strength holds through 136 ms, is halved by 238 ms and is nearly gone by 339 ms.
        assertEquals(1f, T.intensity(0))
        assertEquals(1f, T.intensity(136))
        assertEquals(0.5f, T.intensity(238), 1e-4f)
        assertTrue(T.intensity(339) in 0.001f..0.01f)
        assertEquals(0f, T.intensity(T.EPISODE_MS))
    }

    @Test
    fun theSameTimeGivesTheSameDeformationAndNegativeTimesWrap() {
        assertEquals(T.slip(1234, 500f, T.BOARD), T.slip(1234, 500f, T.BOARD))
        assertEquals(T.noise(99_000, 7), T.noise(99_000, 7))
        // Shifting the time by one cycle gives the same intensity.
        assertEquals(T.intensity(50), T.intensity(50 - T.CYCLE_MS))
        assertTrue(T.isGlitching(-T.CYCLE_MS + 10))
        for (ch in 0..50) assertTrue(T.noise(-777, ch) in -1f..1f)
    }
}
