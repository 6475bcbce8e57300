/*
 * hp counts down from its starting value to 0 and never below. healthFrac is the share left; for
 * example, 3 of 12 gives 0.25.
 */
package com.dalnoza.game.cabinet

/** The Reckoning's crystal; without a body (a replay) it is drawn hollow and harmless to touch. */
class CabinetCrystal(val x: Float, val y: Float, hp: Int, val hasBody: Boolean) {
    val maxHp = hp
    var hp = hp
        private set
    val healthFrac: Float get() = hp.toFloat() / maxHp
    val alive: Boolean get() = hp > 0

    fun damage(n: Int) { hp = (hp - n).coerceAtLeast(0) }
}
