package com.dalnoza.game.core

import kotlin.jvm.internal.FunctionReferenceImpl

/** Named reference glue for the boss player-death callback. */
private class BossPlayerDeathRef(receiver: Any) :
    FunctionReferenceImpl(0, receiver, GameSurfaceView::class.java, "handlePlayerDeath", "handlePlayerDeath()V", 0),
    () -> Any? {
    /**
     * Arity zero above matches this no-argument call; other receivers make the cast throw.
     */
    override fun invoke() = (receiver as GameSurfaceView).handlePlayerDeath()
}
