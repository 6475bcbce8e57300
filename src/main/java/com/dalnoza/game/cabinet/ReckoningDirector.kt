package com.dalnoza.game.cabinet

import com.dalnoza.game.cabinet.patterns.CurtainPattern
import com.dalnoza.game.cabinet.patterns.PulsePattern
import com.dalnoza.game.cabinet.patterns.ShatterPattern
import com.dalnoza.game.cabinet.patterns.VolleyPattern
import com.dalnoza.game.cabinet.patterns.WindmillPattern
import kotlin.math.pow

/**
 * The Reckoning's conductor. Picks the pattern for the current phase from the
 * crystal's health fraction, runs that pattern's clock, inserts a lull of
 * [LULL_SECONDS] on every phase change, and tightens the patterns by
 * [TIGHTEN_PER_LAP] once per completed lap of [ESCALATION_SECONDS].
 *
 * All state is kept in seconds.
 */
class ReckoningDirector(
    private val m: CabinetMetrics,
    patterns: List<ReckoningPattern>,
) {
    /** Total time in seconds, lulls included; drives the lap counter. */
    var elapsed: Float = 0f
        private set

    /** Seconds into the current pattern. */
    var phaseElapsed: Float = 0f
        private set

    /** Current ladder index. */
    var phaseIndex: Int = 0
        private set

    /** Remaining lull. Positive = no bullets; [lullElapsed] ramps 0→[LULL_SECONDS]. */
    var lull: Float = LULL_SECONDS
        private set

    /**
     * A snapshot of the caller's list, so later changes to that list cannot reorder or resize the
     * ladder.
     */
    private val patterns: List<ReckoningPattern> = patterns.toList()

    val pattern: ReckoningPattern get() = patterns[phaseIndex]
    val inLull: Boolean get() = lull > 0f

    /** 1-based escalation lap; each lap lasts [ESCALATION_SECONDS]. */
    val lap: Int get() = (elapsed / ESCALATION_SECONDS).toInt() + 1

    /** Tightening factor for the current lap: [TIGHTEN_PER_LAP] per completed lap. */
    val tighten: Float
        get() = TIGHTEN_PER_LAP.pow(lap - 1)

    init {
        require(patterns.isNotEmpty()) { "the reckoning needs at least one pattern" }
        require(patterns.all { it.duration > 0f }) {
            "every pattern must consume time; found ${patterns.first { it.duration <= 0f }.name}"
        }
    }

    /**
     * The health fraction at which the 1-based phase [n] begins — the inverse of
     * [phaseFor], so landing exactly on the boundary selects that phase.
     */
    fun healthForPhase(n: Int): Float {
        val idx = (n - 1).coerceAtLeast(0)
        // With 5 patterns, phase 1 begins at 1.0, phase 2 at 0.8 and phase 5 at 0.2. Any n of 1 or
        // less gives 1.0.
        return 1f - 1f / patterns.size * idx
    }

    /**
     * Ladder index for a health fraction. Health 100% → 0; each 1/size of lost
     * health advances one index; health 0% → the last. [BAND_EPSILON] absorbs
     * float dust so a boundary lands on the band it means, not below it.
     */
    fun phaseFor(healthFrac: Float): Int {
        val broken = 1f - healthFrac
        // With 5 patterns, health 0.8 gives 0.2 * 5 = 1.0, which float dust can leave at 0.99999.
        // The epsilon lifts that to index 1. Health 0 gives 5, clamped to 4. Health above 1 clamps
        // to 0.
        return (broken * patterns.size + BAND_EPSILON).toInt().coerceIn(0, patterns.size - 1)
    }

    /**
     * Jump to phase [n] at escalation [lap]. Resets the phase clock, starts a lull
     * and sets the total clock to the start of that lap.
     */
    fun startAtPhase(n: Int, lap: Int = 1) {
        phaseIndex = n.coerceIn(0, patterns.size - 1)
        phaseElapsed = 0f
        lull = LULL_SECONDS
        // n is a 0-based ladder index here. Lap 3 gives elapsed 150, so [lap] reads 3 and
        // [tighten] is 0.75^2 = 0.5625.
        elapsed = (lap.coerceAtLeast(1) - 1) * ESCALATION_SECONDS
    }

    /**
     * Advance one frame. Returns this frame's hostile bullets — possibly empty.
     * An empty list during a lull is part of the design, not dropped traffic.
     */
    fun update(
        rawDt: Float,
        shipX: Float,
        shipY: Float,
        healthFrac: Float,
    ): List<CabinetBullet> {
        // A long frame, such as one after a pause, advances at most 0.05 s. The excess time is
        // dropped, so one jump cannot skip a lull or a run of pattern ticks.
        val dt = rawDt.coerceAtMost(MAX_STEP)
        val idx = phaseFor(healthFrac)
        // The phase is checked before the clocks advance, so a new lull starts on this frame.
        // Health that rises can also step the ladder back.
        if (idx != phaseIndex) {
            // Health crossed into another phase: new pattern, fresh clock, and a lull.
            phaseIndex = idx
            phaseElapsed = 0f
            lull = LULL_SECONDS
        }
        // This runs before the lull check, so lull time counts toward the lap.
        elapsed += dt
        if (inLull) {
            // The frame that ends the lull still emits nothing. Any part of dt beyond the lull is
            // not passed to the pattern.
            lull -= dt
            return emptyList()
        }
        // The pattern sees the window [phaseElapsed, phaseElapsed + dt) before the clock moves,
        // which matches the half-open window in forEachTick.
        val out = pattern.emit(phaseElapsed, dt, tighten, m, shipX, shipY)
        phaseElapsed += dt
        return out
    }

    /** Seconds of the current lull already elapsed. */
    val lullElapsed: Float get() = (LULL_SECONDS - lull).coerceAtLeast(0f)

    companion object {
        /** Tightening factor applied once per completed lap. */
        const val TIGHTEN_PER_LAP: Float = 0.75f

        /** Length of one escalation lap in seconds; lull time counts toward it. */
        const val ESCALATION_SECONDS: Float = 75f

        /** Quiet after every phase change. */
        const val LULL_SECONDS: Float = 5f

        /** Largest time step a single update consumes. */
        const val MAX_STEP = 0.05f

        /** Float dust around the ladder boundaries. Far below one step of health. */
        const val BAND_EPSILON = 0.0001f

        /** The shipped ladder, in [ReckoningDirector] index order. */
        val DEFAULT_PATTERNS: List<ReckoningPattern>
            get() = listOf(
                PulsePattern(),
                VolleyPattern(),
                WindmillPattern(),
                CurtainPattern(),
                ShatterPattern(),
            )
    }
}
