/*
 * Binds a GameSurfaceView as a one-argument Asteroid function; the name and signature passed to
 * FunctionReferenceImpl identify handleAsteroidDestroyedWithTrail.
 */
package com.dalnoza.game.core

import com.dalnoza.game.entity.Asteroid
import kotlin.jvm.internal.FunctionReferenceImpl

/** Named reference glue for the vampiric asteroid-destroyed callback. */
private class VampiricAsteroidDestroyedRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, GameSurfaceView::class.java, "handleAsteroidDestroyedWithTrail", "handleAsteroidDestroyedWithTrail(Lcom/dalnoza/game/entity/Asteroid;)V", 0),
    (Asteroid) -> Any? {
    /**
     * A receiver that is not a GameSurfaceView fails the cast. Otherwise the rock gets its trail
     * and break sound.
     */
    override fun invoke(a: Asteroid) = (receiver as GameSurfaceView).handleAsteroidDestroyedWithTrail(a)
}
