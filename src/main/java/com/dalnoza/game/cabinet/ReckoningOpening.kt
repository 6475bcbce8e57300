package com.dalnoza.game.cabinet

import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * The Reckoning's opening — three stages:
 *
 * 1. **PLAY** ([OPENING_SECONDS]) — the field is cleared, waves and scoring are
 *    off, and a ring of large rocks drifts around the centre.
 * 2. **ARRIVAL** ([ARRIVAL_SECONDS]) — the rocks are frozen while [arrival] eases
 *    from 0 to 1.
 * 3. **FIGHT** — the field shatters, the rocks unfreeze and the crystal forms at
 *    the centre; the ship is shoved clear if it stands too close.
 */
class ReckoningOpening(
    private val m: CabinetMetrics,
    private val crystalHasBody: Boolean = true,
) {

    /**
     * Stages only move forward. [begin] is the only path back to PLAY.
     */
    enum class Stage {
        /** Seed rocks drift; waves and scoring are off. */
        PLAY,

        /** Rocks are frozen while [arrival] eases in. */
        ARRIVAL,

        /** The crystal has formed at the field's centre. */
        FIGHT,
    }

    var stage: Stage = Stage.PLAY
        private set

    /** Stage age in seconds. */
    var elapsed: Float = 0f
        private set

    /**
     * Starts the opening: clears the field, suspends waves and scoring, and seeds
     * a ring of large rocks.
     */
    fun begin(sim: CabinetSim) {
        stage = Stage.PLAY
        elapsed = 0f
        // The field is cleared first, so the seeded ring holds the only rocks.
        sim.clearField()
        sim.setWavesSuspended(true)
        sim.setScores(false)

        // Seed a ring of large rocks around the centre, each drifting tangentially.
        val seedRadius = m.minEdge * SEED_RING_FRAC
        for (i in 0 until SEED_ROCKS) {
            // 8 rocks spaced evenly, 45 degrees apart.
            val angle = (i.toFloat() / SEED_ROCKS) * TWO_PI
            val x = wrapX(m.width / 2f + cos(angle) * seedRadius)
            val y = wrapY(m.height / 2f + sin(angle) * seedRadius)
            // (-sin, cos) is perpendicular to the radius, so every rock drifts along the ring in
            // the same rotational sense. With minEdge 1000, the ring radius is 400 px and the
            // drift is 50 px/s.
            val vx = -sin(angle) * (m.minEdge * SEED_DRIFT_FRAC)
            val vy = cos(angle) * (m.minEdge * SEED_DRIFT_FRAC)
            sim.placeRock(RockSize.LARGE, x, y, vx, vy)
        }
    }

    /**
     * Arrival progress: 0 outside the ARRIVAL stage, easing (smoothstep) to 1
     * across it.
     */
    val arrival: Float
        get() {
            if (stage != Stage.ARRIVAL) return 0f
            val tt = (elapsed / ARRIVAL_SECONDS).coerceIn(0f, 1f)
            // Smoothstep: 0.5 maps to 0.5, and the slope is zero at both ends, so the motion eases
            // in and out.
            return tt * tt * (3f - 2f * tt)
        }

    /**
     * Skips straight to the fight, keeping waves suspended and scoring off.
     */
    fun skipToFight(sim: CabinetSim) {
        sim.setWavesSuspended(true)
        sim.setScores(false)
        sim.setRocksFrozen(false)
        // This can run from any stage. The stage is set to FIGHT only after the crystal is placed
        // and the ship is shoved.
        sim.shatterField()
        val cx = m.width / 2f
        val cy = m.height / 2f
        sim.placeCrystal(CabinetCrystal(cx, cy, CRYSTAL_HP, crystalHasBody))
        shoveClear(sim)
        stage = Stage.FIGHT
        elapsed = 0f
    }

    /**
     * The arrival position: horizontally centred, moving from [ENTRY_Y_FRAC] of
     * min-edge below the top down to the centre as [arrival] goes from 0 to 1.
     */
    fun arrivalX(): Float = m.width / 2f
    fun arrivalY(): Float {
        val top = m.minEdge * ENTRY_Y_FRAC
        // Arrival 0 gives y = 0.028 * minEdge. Arrival 1 gives height / 2. With both edges at
        // 1000, that runs from 28 to 500, and midway is 264.
        return arrival * (m.height / 2f - m.minEdge * ENTRY_Y_FRAC) + top
    }

    /**
     * Advance: play→arrival at 12s, arrival→fight at +4.5s. Returns true on the
     * arrival→fight tick, when the crystal forms.
     */
    fun update(dt: Float, sim: CabinetSim): Boolean {
        elapsed += dt
        when (stage) {
            Stage.PLAY -> if (elapsed >= OPENING_SECONDS) {
                // Elapsed restarts at 0 and any overshoot past 12 s is dropped.
                stage = Stage.ARRIVAL; elapsed = 0f
                // Hold the rocks still for the arrival.
                sim.setRocksFrozen(true)
            }
            Stage.ARRIVAL -> if (elapsed >= ARRIVAL_SECONDS) {
                sim.shatterField()
                sim.setRocksFrozen(false)
                formCrystal(sim)
                stage = Stage.FIGHT; elapsed = 0f
                // Returns true only once, because a FIGHT stage falls through to the else branch
                // from here on.
                return true
            }
            else -> Unit
        }
        return false
    }

    /** Forms the crystal at the field's centre, then shoves the ship clear of it. */
    private fun formCrystal(sim: CabinetSim) {
        val cx = m.width / 2f
        val cy = m.height / 2f
        sim.placeCrystal(CabinetCrystal(cx, cy, CRYSTAL_HP, crystalHasBody))
        shoveClear(sim)
    }

    /**
     * If the ship is within clearance of the crystal, moves it out to engagement
     * range along its bearing from the centre (along +y when it sits on the centre).
     */
    private fun shoveClear(sim: CabinetSim) {
        val cx = m.width / 2f
        val cy = m.height / 2f
        // With minEdge 1000 and shipRadius 20, the margin is 20 + 34 + 60 = 114 px.
        val margin = m.shipRadius + m.crystalRadius + m.minEdge * CLEAR_MARGIN_FRAC
        val dx = m.wrappedDelta(sim.ship.x, cx, m.width)
        val dy = m.wrappedDelta(sim.ship.y, cy, m.height)
        val d = hypot(dx, dy)
        if (d >= margin) return
        // Below 0.001 there is no usable bearing, so dividing is skipped and the ship is pushed
        // along +y.
        val nx = if (d < 0.001f) 0f else dx / d
        val ny = if (d < 0.001f) 1f else dy / d
        // Engagement range is 0.4 * minEdge (400 px at minEdge 1000), well beyond the margin, so
        // the shove clears the check.
        val shoveX = wrapX(cx + nx * ReckoningFairness.engagementRange(m))
        val shoveY = wrapY(cy + ny * ReckoningFairness.engagementRange(m))
        sim.placeShip(shoveX, shoveY)
    }

    /**
     * Kotlin's % keeps the sign of the dividend, so the second modulo maps negatives into range.
     * With width 800, -10 becomes 790.
     */
    private fun wrapX(v: Float): Float = ((v % m.width) + m.width) % m.width
    private fun wrapY(v: Float): Float = ((v % m.height) + m.height) % m.height

    companion object {
        /** Play-to-frozen-arrival cut (seconds). */
        const val OPENING_SECONDS = 12f

        /** Length of the arrival stage (seconds). */
        const val ARRIVAL_SECONDS = 4.5f

        /** Extra clearance around the formed crystal, as a fraction of min-edge,
         *  added on top of the ship clearance. */
        const val CLEAR_MARGIN_FRAC = 0.06f

        /** Opening crystal HP. */
        const val CRYSTAL_HP = 180

        /** Arrival start offset from the top edge, as a fraction of min-edge. */
        const val ENTRY_Y_FRAC = 0.028f

        /** Rocks seeded at the start of the opening. */
        const val SEED_ROCKS = 8

        /** Seed ring radius as a fraction of min-edge from the play-field center. */
        const val SEED_RING_FRAC = 0.40f

        /** Seed rock drift speed as a fraction of min-edge/s (slow, sideways). */
        const val SEED_DRIFT_FRAC = 0.05f

        private const val TWO_PI = 6.2831855f
    }
}
