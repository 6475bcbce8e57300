package com.dalnoza.game.core

import com.dalnoza.game.system.VolatileShockwaveSystem
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Named reference glue for the volatile shockwave trigger, bound to
 * [VolatileShockwaveSystem.spawn].
 */
private class ShockwaveSpawnRef(receiver: Any) :
    FunctionReferenceImpl(4, receiver, VolatileShockwaveSystem::class.java, "spawn", "spawn(FFFF)V", 0),
    (Float, Float, Float, Float) -> Any? {
    /**
     * Receiver here is a VolatileShockwaveSystem, not the view; the four floats pass through in
     * order.
     */
    override fun invoke(x: Float, y: Float, s: Float, e: Float) =
        (receiver as VolatileShockwaveSystem).spawn(x, y, s, e)
}
