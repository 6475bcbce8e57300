package com.dalnoza.game.cabinet

/**
 * Orchestrates one Reckoning run.
 *
 * The [ReckoningOpening] leads into the [ReckoningDirector]'s phased battle,
 * and both drive one [CabinetSim]. Death inside the Reckoning ends the run as
 * a loss; shattering the crystal wins it and slows the sim to
 * [ENDING_TIME_SCALE].
 *
 * In replay mode ([isReplay]) the crystal has no body.
 *
 * [startPhase] (1-based; 0 plays from the beginning) skips the opening and
 * starts the director at that phase and at [startLap], with the crystal
 * damaged down to that phase's health.
 */
class ReckoningRun(
    private val m: CabinetMetrics,
    private val startPhase: Int = 0,
    private val startLap: Int = 1,
    val isReplay: Boolean = false
) {
    enum class Outcome { RUNNING, WON, LOST }

    /** Time scale applied to the sim when the crystal shatters. */
    companion object { const val ENDING_TIME_SCALE = 0.35f }

    val opening = ReckoningOpening(m, !isReplay)
    val director = ReckoningDirector(m, ReckoningDirector.DEFAULT_PATTERNS)
    var outcome = Outcome.RUNNING
        private set

    /** Must be called once the sim exists. */
    fun begin(sim: CabinetSim) {
        outcome = Outcome.RUNNING
        opening.begin(sim)
        if (startPhase > 0) {
            // Practice a chosen phase: skip the opening, start the director at
            // that phase and lap, and damage the crystal down to the phase's
            // health.
            opening.skipToFight(sim)
            // The director takes a 0-based phase index.
            director.startAtPhase(startPhase - 1, startLap)
            val crystal = sim.crystal
            if (crystal != null) {
                // Phase health is a fraction of maxHp, truncated by toInt; with maxHp 100 and 0.5,
                // 50 damage is dealt, and with 0.333, 33.3 becomes 33 and 67 is dealt.
                val dealt = crystal.maxHp - (director.healthForPhase(startPhase) * crystal.maxHp).toInt()
                crystal.damage(dealt)
            }
        }
    }

    /** Whether the crystal is drawn with a body; false in replay. */
    val crystalHasBody: Boolean get() = !isReplay

    /** Seconds of battle as counted by the director; 0 on a practice start. */
    val fightSeconds: Float get() = if (startPhase > 0) 0f else director.elapsed

    var bulletsEmittedThisFrame = 0
        private set
    var justShattered = false
        private set
    /** True on the tick the opening reports that the crystal landed. */
    var justLanded = false
        private set

    /**
     * One tick: the opening advances; on the FIGHT stage the director's
     * bullets flow into the sim until the crystal dies, which shatters it
     * and wins the run.
     */
    fun update(dt: Float, sim: CabinetSim) {
        // Per-tick flags reset before the outcome check, so after the run ends they stay cleared
        // and justShattered is true for a single tick only.
        bulletsEmittedThisFrame = 0
        justShattered = false
        justLanded = false
        if (outcome != Outcome.RUNNING) return

        justLanded = opening.update(dt, sim)

        // Death inside the Reckoning ends the run as a loss.
        if (sim.over) {
            outcome = Outcome.LOST
            return
        }

        if (opening.stage == ReckoningOpening.Stage.FIGHT) {
            sim.crystal?.let { crystal ->
                if (!crystal.alive) {
                    // Crystal destroyed: shatter it, slow time and end the run.
                    sim.shatterCrystal()
                    sim.timeScale = ENDING_TIME_SCALE
                    sim.endRun()
                    outcome = Outcome.WON
                    justShattered = true
                    return
                }
                val bullets = director.update(dt, sim.ship.x, sim.ship.y, crystal.healthFrac)
                for (b in bullets) { sim.addHostileBullet(b); bulletsEmittedThisFrame++ }
            }
        }
    }
}
