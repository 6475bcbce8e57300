package com.dalnoza.game.core

import com.dalnoza.game.entity.Projectile

/** Named no-op projectile callback for the saw. */
private val sawProjectileIgnore: (Projectile) -> Unit = {}
