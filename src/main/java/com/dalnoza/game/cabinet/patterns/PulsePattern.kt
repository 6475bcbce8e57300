/*
 * Fires rings of 12 bolts every 1.5·tighten seconds through evenVolleys, with ring k turned by
 * k·0.13 rad so successive rings stand off each other's lanes. Neighbouring bolts in a ring are
 * 30° apart.
 */
package com.dalnoza.game.cabinet.patterns

import com.dalnoza.game.cabinet.CabinetBullet
import com.dalnoza.game.cabinet.CabinetMetrics
import com.dalnoza.game.cabinet.ReckoningPattern

/** Rings of bolts from the crystal at a steady cadence, each ring turned a little. */
class PulsePattern : ReckoningPattern {
    override val duration = 12f
    override val name = "pulse"

    override fun emit(t: Float, dt: Float, tighten: Float, m: CabinetMetrics, shipX: Float, shipY: Float): List<CabinetBullet> =
        evenVolleys(t, dt, m, RING, INTERVAL * tighten) { k, _ -> k * TURN }

    /**
     * Independent of tighten, which changes only the cadence.
     */
    override fun minSpacing(m: CabinetMetrics, tighten: Float) = gapAtEngagement(m, TWO_PI / RING)

    override fun peakDensity(m: CabinetMetrics, tighten: Float) = aliveAtOnce(m, RING, INTERVAL * tighten)

    companion object {
        const val RING = 12
        const val INTERVAL = 1.5f
        const val TURN = 0.13f
    }
}
