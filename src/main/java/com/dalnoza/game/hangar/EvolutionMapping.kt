/*
 * Ties a base weapon and a passive to their evolution, with ids, names and known flags.
 */
package com.dalnoza.game.hangar

data class EvolutionMapping(
    val baseWeaponId: String,
    val baseWeaponName: String,
    val passiveId: String,
    val effectivePassiveId: String,
    val passiveName: String,
    val evolutionId: String,
    val evolutionName: String,
    val isWeaponKnown: Boolean,
    val isPassiveKnown: Boolean,
)
