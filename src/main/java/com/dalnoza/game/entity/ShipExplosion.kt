/*
 * age only grows with update; isActive turns false once 1.2 seconds have been added and stays
 * false.
 */
package com.dalnoza.game.entity

/** A burst at (x, y) that stays active until its animation of [DURATION] seconds has run. */
class ShipExplosion(val x: Float, val y: Float) {
    var age = 0f
        private set
    val isActive: Boolean get() = age < DURATION

    fun update(dt: Float) { age += dt }

    companion object { const val DURATION = 1.2f }
}
