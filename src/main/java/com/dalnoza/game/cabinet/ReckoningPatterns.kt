@file:JvmName("ReckoningPatternKt")

package com.dalnoza.game.cabinet

import kotlin.math.ceil
import kotlin.math.hypot

/**
 * Shared helpers for the Reckoning patterns.
 */

/** Seconds for a bolt to cross the cabinet diagonal at speed [speed]. */
fun crossingLife(m: CabinetMetrics, speed: Float): Float {
    val diag = hypot(m.width, m.height)
    // speed must be nonzero. An 800x600 cabinet has a 1000 px diagonal, so a speed of 250 gives 4
    // s.
    return diag / speed
}

/** Crystal position in cabinet space — the center everything fires from. */
fun crystalX(m: CabinetMetrics): Float = m.width / 2f
fun crystalY(m: CabinetMetrics): Float = m.height / 2f

/**
 * Calls [body]`(tickIndex, tickTime)` for every non-negative multiple of [interval]
 * in the half-open window `[t, t+dt)`, in increasing order, each exactly once.
 * Does nothing when [interval] or [dt] is not positive.
 */
inline fun forEachTick(t: Float, dt: Float, interval: Float, body: (Int, Float) -> Unit) {
    if (interval <= 0f || dt <= 0f) return
    // ceil keeps a tick that falls exactly at t and leaves one at t+dt for the next call. With
    // interval 0.1, t 0.09 and dt 0.05, only k = 1 (time 0.1) fires.
    val fromK = ceil(t / interval).toInt()
    val toK = ceil((t + dt) / interval).toInt()
    // A negative t would give negative k, so ticks start at 0.
    var k = if (fromK < 0) 0 else fromK
    while (k < toK) { body(k, k * interval); k++ }
}
