/*
 * Binds a GameSurfaceView as a one-Float function aimed at applyVolatileShockwaveDamage.
 */
package com.dalnoza.game.core

import kotlin.jvm.internal.FunctionReferenceImpl

/** Named reference glue for the volatile shockwave-damage callback. */
private class VolatileShockwaveDamageRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, GameSurfaceView::class.java, "applyVolatileShockwaveDamage", "applyVolatileShockwaveDamage(F)V", 0),
    (Float) -> Any? {
    /**
     * Any positive amount triggers handlePlayerDeath; zero or negative does nothing.
     */
    override fun invoke(d: Float) = (receiver as GameSurfaceView).applyVolatileShockwaveDamage(d)
}
