package com.dalnoza.game.cabinet

/**
 * A Reckoning pattern: bullet emission for one phase of the ladder, driven by
 * [ReckoningDirector].
 */
interface ReckoningPattern {
    /** Pattern length in seconds; must be positive. */
    val duration: Float

    /** Pattern name, used in error messages. */
    val name: String

    /**
     * Emit this moment's bullets. [t] = seconds since the pattern started;
     * [dt] = elapsed seconds covered by this call; [tighten] = the director's
     * tightening factor for the current lap.
     */
    fun emit(
        t: Float,
        dt: Float,
        tighten: Float,
        m: CabinetMetrics,
        shipX: Float,
        shipY: Float,
    ): List<CabinetBullet>

    /** The smallest gap this pattern opens at [tighten]. */
    fun minSpacing(m: CabinetMetrics, tighten: Float): Float

    /** The pattern's peak bullet density at [tighten]. */
    fun peakDensity(m: CabinetMetrics, tighten: Float): Float
}
