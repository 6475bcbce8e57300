package com.dalnoza.game.cabinet

/** A hostile bolt: position, velocity (px/s) and the seconds of life it has left. */
class CabinetBullet(var x: Float, var y: Float, val vx: Float, val vy: Float, var life: Float)
