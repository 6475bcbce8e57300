/*
 * Appends each spawned shockwave to shockwaves in call order, keeping its centre, start radius s
 * and end radius e.
 */
package com.dalnoza.game.system

/** Records the volatile shockwaves spawned: centre, start radius and end radius. */
class VolatileShockwaveSystem {
    class Shockwave(val x: Float, val y: Float, val startRadius: Float, val endRadius: Float)

    val shockwaves = mutableListOf<Shockwave>()

    fun spawn(x: Float, y: Float, s: Float, e: Float) {
        shockwaves += Shockwave(x, y, s, e)
    }
}
