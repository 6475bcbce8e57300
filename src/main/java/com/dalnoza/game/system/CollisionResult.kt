/*
 * Groups every outcome of a collision pass into one value with read-only properties.
 */
package com.dalnoza.game.system

import com.dalnoza.game.entity.Asteroid
import com.dalnoza.game.entity.AsteroidHit
import com.dalnoza.game.entity.PowerUp

/**
 * Nullable fields hold at most one ship hit, power-up or evolution diamond, while lists hold any
 * number of hits, pickups, explosions and forks.
 */
data class CollisionResult(
    val asteroidHits: List<AsteroidHit>,
    val shipHit: Asteroid?,
    val powerUpCollected: PowerUp?,
    val evolutionDiamondCollected: PowerUp?,
    val scorePickupsCollected: List<PowerUp>,
    val explosions: List<ExplosionEvent>,
    val lightningForks: List<LightningForkEvent>
)
