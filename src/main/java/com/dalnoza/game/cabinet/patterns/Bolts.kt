/*
 * Shared helpers for the Reckoning patterns. bolt builds one bolt leaving the crystal at boltSpeed
 * with a life of one crossing, and evenVolleys fires evenly spaced rings on a fixed cadence.
 * gapAtEngagement and aliveAtOnce give the spacing and the bolt count that each pattern reports
 * through minSpacing and peakDensity.
 */
package com.dalnoza.game.cabinet.patterns

import com.dalnoza.game.cabinet.CabinetBullet
import com.dalnoza.game.cabinet.CabinetMetrics
import com.dalnoza.game.cabinet.ReckoningFairness
import com.dalnoza.game.cabinet.crossingLife
import com.dalnoza.game.cabinet.crystalX
import com.dalnoza.game.cabinet.crystalY
import com.dalnoza.game.cabinet.forEachTick
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/** A bolt leaving the crystal along [angle] (radians, 0 = +x) at [offsetX], [offsetY] from it. */
internal fun bolt(m: CabinetMetrics, angle: Float, offsetX: Float = 0f, offsetY: Float = 0f): CabinetBullet =
    CabinetBullet(
        crystalX(m) + offsetX, crystalY(m) + offsetY,
        cos(angle) * m.boltSpeed, sin(angle) * m.boltSpeed, crossingLife(m, m.boltSpeed),
    )

/**
 * Volleys of [count] bolts spread evenly round the crystal, one every [interval] seconds in the
 * window [t, t+dt); volley k (fired at tickTime) is turned by [turn]`(k, tickTime)` radians.
 */
internal inline fun evenVolleys(
    t: Float, dt: Float, m: CabinetMetrics, count: Int, interval: Float, turn: (Int, Float) -> Float,
): List<CabinetBullet> {
    val out = mutableListOf<CabinetBullet>()
    forEachTick(t, dt, interval) { k, tick ->
        val start = turn(k, tick)
        // i * TWO_PI / count spaces the bolts equally round the volley's start angle; for example,
        // 12 bolts stand about 0.52 rad apart.
        for (i in 0 until count) out += bolt(m, start + i * TWO_PI / count)
    }
    return out
}

/** The gap between two bolts [angleStep] apart on their way out, at engagement range. */
internal fun gapAtEngagement(m: CabinetMetrics, angleStep: Float): Float =
    2f * ReckoningFairness.engagementRange(m) * sin(angleStep / 2f)

/**
 * Most bolts alive at once: [perVolley] bolts every [interval] seconds, each living a crossing.
 * The sim expires a bolt on the first frame past its life, so one more volley may overlap.
 */
internal fun aliveAtOnce(m: CabinetMetrics, perVolley: Int, interval: Float): Float =
    perVolley * (ceil(crossingLife(m, m.boltSpeed) / interval) + 1f)

/**
 * 2π to Float precision.
 */
internal const val TWO_PI = 6.2831855f
