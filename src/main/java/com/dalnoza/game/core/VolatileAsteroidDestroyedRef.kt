/*
 * Binds a GameSurfaceView as a function of one Asteroid that forwards to
 * handleAsteroidDestroyedWithTrail, named with its signature.
 */
package com.dalnoza.game.core

import com.dalnoza.game.entity.Asteroid
import kotlin.jvm.internal.FunctionReferenceImpl

/** Named reference glue for the volatile asteroid-destroyed callback. */
private class VolatileAsteroidDestroyedRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, GameSurfaceView::class.java, "handleAsteroidDestroyedWithTrail", "handleAsteroidDestroyedWithTrail(Lcom/dalnoza/game/entity/Asteroid;)V", 0),
    (Asteroid) -> Any? {
    /**
     * Each rock becomes a FadingTrail sized by metrics, radius 0 when unset, plus a size-based
     * break sound.
     */
    override fun invoke(a: Asteroid) = (receiver as GameSurfaceView).handleAsteroidDestroyedWithTrail(a)
}
