package com.dalnoza.game.cabinet

/** Asteroid size — large & medium split on hit; small obliterates. */
enum class RockSize(val points: Int) {
    /**
     * Points rise as rocks shrink: a small rock scores 3, a large one 1.
     */
    LARGE(1), MEDIUM(2), SMALL(3);

    /** The size a rock breaks into, or null if it's a small (obliterated). */
    val next: RockSize?
        get() = when (this) {
            LARGE -> MEDIUM
            MEDIUM -> SMALL
            SMALL -> null
        }
}
