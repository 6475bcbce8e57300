/*
 * Fires one bolt per arm every 0.4·tighten seconds, with the three arms 120° apart and turned by
 * tick time × 0.9 rad/s, so successive bolts trace rotating streams.
 */
package com.dalnoza.game.cabinet.patterns

import com.dalnoza.game.cabinet.CabinetBullet
import com.dalnoza.game.cabinet.CabinetMetrics
import com.dalnoza.game.cabinet.ReckoningPattern

/** Rotating arms, each streaming bolts; the streams thicken lap by lap. */
class WindmillPattern : ReckoningPattern {
    override val duration = 12f
    override val name = "windmill"

    override fun emit(t: Float, dt: Float, tighten: Float, m: CabinetMetrics, shipX: Float, shipY: Float): List<CabinetBullet> =
        evenVolleys(t, dt, m, ARMS, INTERVAL * tighten) { _, tick -> tick * SPIN }

    override fun minSpacing(m: CabinetMetrics, tighten: Float) = gapAtEngagement(m, TWO_PI / ARMS)

    override fun peakDensity(m: CabinetMetrics, tighten: Float) = aliveAtOnce(m, ARMS, INTERVAL * tighten)

    companion object {
        const val ARMS = 3
        const val INTERVAL = 0.4f
        /** Arm rotation, radians per second. */
        const val SPIN = 0.9f
    }
}
