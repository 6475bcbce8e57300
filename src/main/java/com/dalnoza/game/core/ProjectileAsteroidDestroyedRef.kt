/*
 * Wraps a GameSurfaceView as a function taking one Asteroid. Its arguments name
 * handleAsteroidDestroyedWithTrail and its JVM signature as the target.
 */
package com.dalnoza.game.core

import com.dalnoza.game.entity.Asteroid
import kotlin.jvm.internal.FunctionReferenceImpl

/** Named reference glue for the projectile asteroid-destroyed callback. */
private class ProjectileAsteroidDestroyedRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, GameSurfaceView::class.java, "handleAsteroidDestroyedWithTrail", "handleAsteroidDestroyedWithTrail(Lcom/dalnoza/game/entity/Asteroid;)V", 0),
    (Asteroid) -> Any? {
    /**
     * The receiver is cast back to GameSurfaceView, so any other receiver type makes this throw
     * ClassCastException.
     */
    override fun invoke(a: Asteroid) = (receiver as GameSurfaceView).handleAsteroidDestroyedWithTrail(a)
}
