/*
 * Wraps a GameSurfaceView as a function of one Float that routes damage through
 * applyDamageModifiers.
 */
package com.dalnoza.game.core

import kotlin.jvm.internal.FunctionReferenceImpl

/** Named reference glue for the projectile damage-modifier gateway. */
private class ProjectileDamageModifiersRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, GameSurfaceView::class.java, "applyDamageModifiers", "applyDamageModifiers(F)Lkotlin/Pair;", 0),
    (Float) -> Any? {
    /**
     * Damage passes unchanged with false in phase 0, and becomes (0f, true) once the run has an
     * outcome.
     */
    override fun invoke(baseDamage: Float): Pair<*, *> =
        (receiver as GameSurfaceView).applyDamageModifiers(baseDamage)
}
