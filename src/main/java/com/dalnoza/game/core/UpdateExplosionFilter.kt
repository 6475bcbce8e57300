package com.dalnoza.game.core

import com.dalnoza.game.entity.ShipExplosion

/** Named predicate for the update() explosion list filter: matches finished explosions. */
private val updateExplosionFilter: (ShipExplosion) -> Boolean = { !it.isActive }
