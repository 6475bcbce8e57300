/*
 * Adapts a GameSurfaceView into a one-argument function over Asteroid; FunctionReferenceImpl
 * receives arity 1, the owner class and the target's name and signature.
 */
package com.dalnoza.game.core

import com.dalnoza.game.entity.Asteroid
import kotlin.jvm.internal.FunctionReferenceImpl

/** Named reference glue for the beam asteroid-destroyed callback. */
private class BeamAsteroidDestroyedRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, GameSurfaceView::class.java, "handleAsteroidDestroyedWithTrail", "handleAsteroidDestroyedWithTrail(Lcom/dalnoza/game/entity/Asteroid;)V", 0),
    (Asteroid) -> Any? {
    /**
     * Casts the stored receiver back and forwards the rock, so each call adds a trail and plays a
     * break sound.
     */
    override fun invoke(a: Asteroid) = (receiver as GameSurfaceView).handleAsteroidDestroyedWithTrail(a)
}
