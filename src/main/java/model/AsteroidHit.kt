package model

/** A point in field coordinates. */
data class AsteroidHit(val x: Float, val y: Float)
