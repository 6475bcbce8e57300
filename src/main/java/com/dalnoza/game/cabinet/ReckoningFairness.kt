package com.dalnoza.game.cabinet

import kotlin.math.ln

/**
 * Fairness bounds for the Reckoning's patterns. The central one is the spacing
 * floor: the narrowest gap a pattern may leave, built from the distance the ship
 * needs to reverse plus the crystal's danger diameter, with a safety margin.
 */
object ReckoningFairness {

    /** Engagement range as a fraction of the shorter cabinet edge. */
    const val ENGAGEMENT_RANGE_FRAC = 0.40f

    /** Safety multiplier applied to the spacing floor. */
    const val SPACING_MARGIN = 1.25f

    /** Upper bound on a pattern's peak density. */
    const val DENSITY_CEILING = 120

    /** Rule 1b is retired; kept as a named flag rather than deleted. */
    private const val RULE_1B_RETIRED = true

    /** Number of laps the fairness bounds are held to. */
    const val FAIR_LAPS = 2

    /** The escalated lap the fairness bounds are checked at. */
    const val ESCALATED_LAP = 4

    /** The crystal's collision well: bullet radius plus hit radius, doubled. */
    fun dangerDiameter(m: CabinetMetrics): Float =
        2f * (m.crystalBulletHitRadius + m.crystalBulletRadius)

    /** Engagement range: a fixed fraction of the shorter cabinet edge. */
    fun engagementRange(m: CabinetMetrics): Float = m.minEdge * ENGAGEMENT_RANGE_FRAC

    /** Distance the ship covers while reversing, derived from its top speed. */
    fun reversalDistance(m: CabinetMetrics): Float {
        // For topSpeed 300, v is 200 and the result is 200 * (1 - ln 2), about 61.4 px.
        val v = m.topSpeed / 1.5f
        return v * (1f - ln(2f))
    }

    /** The spacing floor: the narrowest survivable gap, in px. */
    fun spacingFloor(m: CabinetMetrics): Float =
        SPACING_MARGIN * (reversalDistance(m) + dangerDiameter(m))

    /** Seconds for a steering error decaying at rate 8 to fall to a tenth. */
    fun turnTime(): Float = ln(10f) / 8f
}
