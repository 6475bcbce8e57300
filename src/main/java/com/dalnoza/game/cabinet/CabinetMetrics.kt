/*
 * Derives every cabinet size and speed from the shorter field edge, so play keeps its proportions
 * on any screen shape; wrappedDelta gives the shortest separation on the wrapping field.
 */
package com.dalnoza.game.cabinet

import kotlin.math.min

/** Field size and every size and speed of the cabinet, scaled by the shorter edge [minEdge]. */
class CabinetMetrics(val width: Float, val height: Float) {
    val minEdge = min(width, height)

    /** Ship top speed and drag (px/s, px/s²). */
    val topSpeed = minEdge * 0.3f
    val drag = minEdge * 0.25f
    val shipRadius = minEdge * 0.02f
    val crystalRadius = minEdge * 0.034f
    val crystalBulletRadius = minEdge * 0.008f
    val crystalBulletHitRadius = minEdge * 0.012f
    val shotSpeed = minEdge * 1.2f
    val boltSpeed = minEdge * 0.5f

    fun rockRadius(size: RockSize): Float = minEdge * when (size) {
        RockSize.LARGE -> 0.08f
        RockSize.MEDIUM -> 0.05f
        RockSize.SMALL -> 0.03f
    }

    /** The shortest signed a - b on an axis that wraps at [extent]. */
    fun wrappedDelta(a: Float, b: Float, extent: Float): Float {
        // Kotlin's % keeps the sign of a - b, so d starts in (-extent, extent) and is folded into
        // [-extent/2, extent/2]. For example, with extent 100, a 95 and b 5, d is 90 and becomes
        // -10.
        var d = (a - b) % extent
        if (d > extent / 2f) d -= extent
        if (d < -extent / 2f) d += extent
        return d
    }
}
