package com.dalnoza.game.render

import android.graphics.PointF
import kotlin.math.PI
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Flight path for a crystal orb: moves from [srcX]/[srcY] to [dstX]/[dstY]
 * with eased progress, offset perpendicular to the line by a sine wave
 * (at [TURNS] full undulations) that vanishes at both ends.
 */
object CrystalOrbPath {
    const val TRAVEL_DURATION = 1.4f
    const val FLASH_DURATION = 0.3f
    const val MAX_RADIUS = 36f         // max perpendicular offset
    const val TURNS = 2.5f             // full sine undulations along the path

    /**
     * Returns the orb's position at normalized time [t], clamped to 0..1.
     */
    fun position(
        t: Float,
        srcX: Float,
        srcY: Float,
        dstX: Float,
        dstY: Float,
    ): PointF {
        // Times past 1 hold the orb at the destination.
        val c = t.coerceIn(0f, 1f)
        // Quadratic ease-in-out
        val tt = if (c < 0.5f) 2f * c * c else 1f - (-2f * c + 2f) * (-2f * c + 2f) / 2f

        // Linear interpolation with the eased parameter
        val dxx = dstX - srcX
        val x = dxx * tt + srcX
        val dyy = dstY - srcY
        val y = tt * dyy + srcY
        // Clamped so identical endpoints don't divide by zero. The perpendicular is then (0, 0)
        // and the orb stays put.
        val dl = sqrt(dyy * dyy + dxx * dxx).coerceAtLeast(0.0001f)
        val perpX = -dyy / dl
        val perpY = dxx / dl

        // Perpendicular undulation: zero at both endpoints, peaks in the middle
        val undulate = sin(PI * c).toFloat() * MAX_RADIUS * sin(TURNS * 2f * PI * c).toFloat()
        // The wave uses the uneased c, so undulations stay evenly spaced in time while the travel
        // eases.
        return PointF(perpX * undulate + x, perpY * undulate + y)
    }
}
