package com.dalnoza.game.render

/** A single crack segment from (x1, y1) to (x2, y2) with a delay. */
data class CrackSegment(
    val x1: Float,
    val y1: Float,
    val x2: Float,
    val y2: Float,
    val delay: Float,
)
