/*
 * Turns a GameSurfaceView into a one-EnemyShip function aimed at onEnemyDestroyed by name and
 * signature.
 */
package com.dalnoza.game.core

import com.dalnoza.game.entity.EnemyShip
import kotlin.jvm.internal.FunctionReferenceImpl

/** Named reference glue for the saw enemy-destroyed callback. */
private class SawEnemyDestroyedRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, GameSurfaceView::class.java, "onEnemyDestroyed", "onEnemyDestroyed(Lcom/dalnoza/game/entity/EnemyShip;)V", 0),
    (EnemyShip) -> Any? {
    /**
     * Forwards the enemy, which adds an explosion at its position and a sound.
     */
    override fun invoke(e: EnemyShip) = (receiver as GameSurfaceView).onEnemyDestroyed(e)
}
