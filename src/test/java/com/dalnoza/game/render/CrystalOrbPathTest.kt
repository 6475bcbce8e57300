/*
 * Checks CrystalOrbPath.position: time is clamped to the segment ends, x is eased, and y swings
 * out to MAX_RADIUS at the middle.
 */
package com.dalnoza.game.render

import android.graphics.PointF
import org.junit.Assert.assertEquals
import org.junit.Test

class CrystalOrbPathTest {
    @Test
    fun thePathRunsEndToEndWithAnEasedUndulatingMiddle() {
        assertEquals(PointF(0f, 0f), CrystalOrbPath.position(-1f, 0f, 0f, 100f, 0f))
        val end = CrystalOrbPath.position(2f, 0f, 0f, 100f, 0f)
        assertEquals(100f, end.x, 1e-3f)
        assertEquals(0f, end.y, 1e-3f)
        val mid = CrystalOrbPath.position(0.5f, 0f, 0f, 100f, 0f)
        assertEquals(50f, mid.x, 1e-3f)
        assertEquals(CrystalOrbPath.MAX_RADIUS, mid.y, 1e-3f)
        // The easing is visible here: a quarter of the time covers only an eighth of the distance.
        assertEquals(12.5f, CrystalOrbPath.position(0.25f, 0f, 0f, 100f, 0f).x, 1e-3f)
        // A zero-length path stays on its single point.
        assertEquals(PointF(5f, 5f), CrystalOrbPath.position(0.3f, 5f, 5f, 5f, 5f))
    }
}
