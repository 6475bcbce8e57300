package com.dalnoza.game.entity

import com.dalnoza.game.cabinet.RockSize

/** The cabinet's rock: its size, position and velocity (px, px/s). */
class Asteroid(val size: RockSize, var x: Float, var y: Float, var vx: Float, var vy: Float)
