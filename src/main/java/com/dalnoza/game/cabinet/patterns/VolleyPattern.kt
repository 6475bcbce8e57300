/*
 * Aims each fan at the ship along the shortest wrapped path from the crystal, spreading 5 bolts
 * evenly about that line. tighten narrows the fan's step and shortens the interval together.
 */
package com.dalnoza.game.cabinet.patterns

import com.dalnoza.game.cabinet.CabinetBullet
import com.dalnoza.game.cabinet.CabinetMetrics
import com.dalnoza.game.cabinet.ReckoningPattern
import com.dalnoza.game.cabinet.crystalX
import com.dalnoza.game.cabinet.crystalY
import com.dalnoza.game.cabinet.forEachTick
import kotlin.math.atan2

/** Fans of bolts aimed at the ship; the fan closes lap by lap. */
class VolleyPattern : ReckoningPattern {
    override val duration = 12f
    override val name = "volley"

    override fun emit(t: Float, dt: Float, tighten: Float, m: CabinetMetrics, shipX: Float, shipY: Float): List<CabinetBullet> {
        val out = mutableListOf<CabinetBullet>()
        // The aim is taken once per call, from the ship's position in that frame, and shared by
        // every tick in the window.
        val aim = atan2(m.wrappedDelta(shipY, crystalY(m), m.height), m.wrappedDelta(shipX, crystalX(m), m.width))
        val step = FAN_STEP * tighten
        forEachTick(t, dt, INTERVAL * tighten) { _, _ ->
            for (i in 0 until FAN) out += bolt(m, aim + (i - (FAN - 1) / 2f) * step)
        }
        return out
    }

    override fun minSpacing(m: CabinetMetrics, tighten: Float) = gapAtEngagement(m, FAN_STEP * tighten)

    override fun peakDensity(m: CabinetMetrics, tighten: Float) = aliveAtOnce(m, FAN, INTERVAL * tighten)

    companion object {
        const val FAN = 5
        const val FAN_STEP = 0.5f
        const val INTERVAL = 0.9f
    }
}
