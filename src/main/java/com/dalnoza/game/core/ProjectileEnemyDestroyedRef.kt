/*
 * Wraps a GameSurfaceView as a function of one EnemyShip that forwards to onEnemyDestroyed, as its
 * name and signature arguments say.
 */
package com.dalnoza.game.core

import com.dalnoza.game.entity.EnemyShip
import kotlin.jvm.internal.FunctionReferenceImpl

/** Named reference glue for the projectile enemy-destroyed callback. */
private class ProjectileEnemyDestroyedRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, GameSurfaceView::class.java, "onEnemyDestroyed", "onEnemyDestroyed(Lcom/dalnoza/game/entity/EnemyShip;)V", 0),
    (EnemyShip) -> Any? {
    /**
     * Each call adds a ShipExplosion at the enemy's position and plays the death sound.
     */
    override fun invoke(e: EnemyShip) = (receiver as GameSurfaceView).onEnemyDestroyed(e)
}
