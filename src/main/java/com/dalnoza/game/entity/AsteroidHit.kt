package com.dalnoza.game.entity

/** One shot-on-rock hit reported by a collision pass. */
class AsteroidHit
