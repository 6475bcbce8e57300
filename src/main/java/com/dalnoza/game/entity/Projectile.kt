package com.dalnoza.game.entity

/** The cabinet ship's shot: position, velocity (px/s) and the seconds of life it has left. */
class Projectile(var x: Float, var y: Float, val vx: Float, val vy: Float, var life: Float)
