package com.dalnoza.game.entity

/** A hostile ship, known here by its position. */
class EnemyShip(var x: Float, var y: Float)
