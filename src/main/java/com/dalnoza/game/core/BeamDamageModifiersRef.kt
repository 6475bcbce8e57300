/*
 * Adapts a GameSurfaceView into a one-argument function over Float that forwards to
 * applyDamageModifiers.
 */
package com.dalnoza.game.core

import kotlin.jvm.internal.FunctionReferenceImpl

/** Named reference glue for the beam damage-modifier gateway. */
private class BeamDamageModifiersRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, GameSurfaceView::class.java, "applyDamageModifiers", "applyDamageModifiers(F)Lkotlin/Pair;", 0),
    (Float) -> Any? {
    /**
     * Returns (0f, true) once retreatPhase is above 0, otherwise (baseDamage, false).
     */
    override fun invoke(baseDamage: Float): Pair<*, *> =
        (receiver as GameSurfaceView).applyDamageModifiers(baseDamage)
}
