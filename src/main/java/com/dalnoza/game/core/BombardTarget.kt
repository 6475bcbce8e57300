package com.dalnoza.game.core

/** Named type for a bombardment target position with its sort priority. */
data class BombardTarget(val x: Float, val y: Float, val priority: Int)
