/*
 * Adapts a GameSurfaceView into a one-argument function over EnemyShip; FunctionReferenceImpl is
 * told arity 1 and the target's name and signature.
 */
package com.dalnoza.game.core

import com.dalnoza.game.entity.EnemyShip
import kotlin.jvm.internal.FunctionReferenceImpl

/** Named reference glue for the beam enemy-destroyed callback. */
private class BeamEnemyDestroyedRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, GameSurfaceView::class.java, "onEnemyDestroyed", "onEnemyDestroyed(Lcom/dalnoza/game/entity/EnemyShip;)V", 0),
    (EnemyShip) -> Any? {
    /**
     * Forwards to onEnemyDestroyed, which adds an explosion and plays the enemy death sound.
     */
    override fun invoke(e: EnemyShip) = (receiver as GameSurfaceView).onEnemyDestroyed(e)
}
