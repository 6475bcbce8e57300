/*
 * Turns a GameSurfaceView into a one-Float function whose target is applyDamageModifiers.
 */
package com.dalnoza.game.core

import kotlin.jvm.internal.FunctionReferenceImpl

/** Named reference glue for the saw damage-modifier gateway. */
private class SawDamageModifiersRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, GameSurfaceView::class.java, "applyDamageModifiers", "applyDamageModifiers(F)Lkotlin/Pair;", 0),
    (Float) -> Any? {
    /**
     * Yields the pair from that method: zero damage with true after the outcome, otherwise the
     * base with false.
     */
    override fun invoke(baseDamage: Float): Pair<*, *> =
        (receiver as GameSurfaceView).applyDamageModifiers(baseDamage)
}
