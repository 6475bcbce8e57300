package com.dalnoza.game.core

import com.dalnoza.game.entity.ShipExplosion

/** Named predicate for the playing() explosion list filter: matches finished explosions. */
private val playingExplosionFilter: (ShipExplosion) -> Boolean = { !it.isActive }
