/*
 * Turns a GameSurfaceView into a function of one Asteroid whose target is
 * handleAsteroidDestroyedWithTrail, named with its JVM signature.
 */
package com.dalnoza.game.core

import com.dalnoza.game.entity.Asteroid
import kotlin.jvm.internal.FunctionReferenceImpl

/** Named reference glue for the saw asteroid-destroyed callback. */
private class SawAsteroidDestroyedRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, GameSurfaceView::class.java, "handleAsteroidDestroyedWithTrail", "handleAsteroidDestroyedWithTrail(Lcom/dalnoza/game/entity/Asteroid;)V", 0),
    (Asteroid) -> Any? {
    /**
     * The cast receiver adds a fading trail and plays the break sound for the rock's size.
     */
    override fun invoke(a: Asteroid) = (receiver as GameSurfaceView).handleAsteroidDestroyedWithTrail(a)
}
