/*
 * Holds fixed ARGB color ints for crystal-ice drawing, as an ordered five-entry list plus separate
 * named constants.
 */
package com.dalnoza.game.render

/**
 * The crystal-ice palette as ARGB ints.
 */
object CrystalPalette {
    val LAYER_COLORS: List<Int> = listOf(
        0xFF88EEFF.toInt(),
        0xFF5FA8FF.toInt(),
        0xFF8F7FFF.toInt(),
        0xFFD07FFF.toInt(),
        0xFFE8F6FF.toInt(),
    )

    /**
     * Same value as the first entry of LAYER_COLORS.
     */
    const val MID   = 0xFF88EEFF.toInt()
    const val DEEP  = 0xFF44AACC.toInt()
    const val CORE  = 0xFFFFFFFF.toInt()
    const val ICE   = 0xFFCCEEFF.toInt()
}
