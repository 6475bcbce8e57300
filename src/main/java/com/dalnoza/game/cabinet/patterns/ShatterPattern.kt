/*
 * Fires bursts of 7 shards every 0.8·tighten seconds through evenVolleys. Burst k starts k golden
 * angles round, so the starting angle does not fall into a short repeating cycle.
 */
package com.dalnoza.game.cabinet.patterns

import com.dalnoza.game.cabinet.CabinetBullet
import com.dalnoza.game.cabinet.CabinetMetrics
import com.dalnoza.game.cabinet.ReckoningPattern

/** Bursts of shards spread round the crystal, each burst turned by the golden angle. */
class ShatterPattern : ReckoningPattern {
    override val duration = 12f
    override val name = "shatter"

    override fun emit(t: Float, dt: Float, tighten: Float, m: CabinetMetrics, shipX: Float, shipY: Float): List<CabinetBullet> =
        evenVolleys(t, dt, m, SHARDS, INTERVAL * tighten) { k, _ -> k * GOLDEN_ANGLE }

    /**
     * Neighbouring shards stand 2π/7 apart whatever tighten is.
     */
    override fun minSpacing(m: CabinetMetrics, tighten: Float) = gapAtEngagement(m, TWO_PI / SHARDS)

    override fun peakDensity(m: CabinetMetrics, tighten: Float) = aliveAtOnce(m, SHARDS, INTERVAL * tighten)

    companion object {
        const val SHARDS = 7
        const val INTERVAL = 0.8f
        // About 137.5°, in radians.
        const val GOLDEN_ANGLE = 2.3999631f
    }
}
