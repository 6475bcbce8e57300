/*
 * Each tick throws a wall of bolts across a direction that turns with time, leaving out the bolts
 * inside one gap whose centre moves with the volley index. tighten scales both the interval and
 * the gap, so a smaller value gives more frequent walls with narrower gaps. minSpacing reports the
 * gap width, and peakDensity counts every wall position.
 */
package com.dalnoza.game.cabinet.patterns

import com.dalnoza.game.cabinet.CabinetBullet
import com.dalnoza.game.cabinet.CabinetMetrics
import com.dalnoza.game.cabinet.ReckoningPattern
import com.dalnoza.game.cabinet.forEachTick
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * A wall of bolts through the crystal, thrown out along a direction that sweeps round, with one
 * gap the ship can pass; the gap narrows lap by lap. The wall's own bolts stand closer than a
 * ship fits, so the gap is the pattern's only opening.
 */
class CurtainPattern : ReckoningPattern {
    override val duration = 12f
    override val name = "curtain"

    override fun emit(t: Float, dt: Float, tighten: Float, m: CabinetMetrics, shipX: Float, shipY: Float): List<CabinetBullet> {
        val out = mutableListOf<CabinetBullet>()
        forEachTick(t, dt, INTERVAL * tighten) { k, tick ->
            val dir = tick * SWEEP
            // The gap walks along the wall from wall to wall.
            val gapCentre = sin(k * 1.7f) * (HALF_WALL - GAP) * m.minEdge
            val halfGap = GAP * tighten * m.minEdge / 2f
            for (u in wallPositions(m)) {
                // For example, with tighten 1 and k 0 the gap is |u| < 0.15 min-edge, which leaves
                // out the four positions -0.10, -0.03, 0.04 and 0.11.
                if (abs(u - gapCentre) < halfGap) continue
                // The offset (-sin dir, cos dir)·u runs across the throw direction (cos dir, sin
                // dir).
                out += bolt(m, dir, -sin(dir) * u, cos(dir) * u)
            }
        }
        return out
    }

    /** Where the wall's bolts may stand, across the throw direction; the gap leaves some out. */
    private fun wallPositions(m: CabinetMetrics): List<Float> =
        (0..(2f * HALF_WALL / STEP).toInt()).map { (-HALF_WALL + it * STEP) * m.minEdge }

    override fun minSpacing(m: CabinetMetrics, tighten: Float) = GAP * tighten * m.minEdge

    override fun peakDensity(m: CabinetMetrics, tighten: Float) =
        aliveAtOnce(m, wallPositions(m).size, INTERVAL * tighten)

    companion object {
        /** Wall half-length, gap width and bolt step, as fractions of min-edge. */
        const val HALF_WALL = 0.45f
        const val GAP = 0.3f
        const val STEP = 0.07f
        const val INTERVAL = 1.6f
        /** Radians per second the throw direction sweeps. */
        const val SWEEP = 0.5f
    }
}
