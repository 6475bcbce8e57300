package com.dalnoza.game.core

import kotlin.jvm.internal.FunctionReferenceImpl

/** Named reference glue for the projectile player-death callback. */
private class ProjectilePlayerDeathRef(receiver: Any) :
    FunctionReferenceImpl(0, receiver, GameSurfaceView::class.java, "handlePlayerDeath", "handlePlayerDeath()V", 0),
    () -> Any? {
    /**
     * Arity zero matches this call; receiver must be a GameSurfaceView or the cast throws.
     */
    override fun invoke() = (receiver as GameSurfaceView).handlePlayerDeath()
}
