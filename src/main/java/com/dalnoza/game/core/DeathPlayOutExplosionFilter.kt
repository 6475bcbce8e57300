package com.dalnoza.game.core

import com.dalnoza.game.entity.ShipExplosion

/** Named predicate for the death-play-out explosion list filter: matches finished explosions. */
private val deathPlayOutExplosionFilter: (ShipExplosion) -> Boolean = { !it.isActive }
