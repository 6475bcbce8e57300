/*
 * Binds a GameSurfaceView as a function of one EnemyShip; FunctionReferenceImpl is told arity 1
 * and onEnemyDestroyed's signature.
 */
package com.dalnoza.game.core

import com.dalnoza.game.entity.EnemyShip
import kotlin.jvm.internal.FunctionReferenceImpl

/** Named reference glue for the volatile enemy-destroyed callback. */
private class VolatileEnemyDestroyedRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, GameSurfaceView::class.java, "onEnemyDestroyed", "onEnemyDestroyed(Lcom/dalnoza/game/entity/EnemyShip;)V", 0),
    (EnemyShip) -> Any? {
    /**
     * Forwarding adds a ShipExplosion at the enemy and plays the enemy death sound.
     */
    override fun invoke(e: EnemyShip) = (receiver as GameSurfaceView).onEnemyDestroyed(e)
}
