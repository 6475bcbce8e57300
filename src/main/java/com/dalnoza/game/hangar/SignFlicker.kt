package com.dalnoza.game.hangar

import kotlin.math.sin

// Electrical sign flicker keyed on the timestamp: 80 ms buckets hashed to pick
// dim drops to 0.3, otherwise a slow sine wandering between 0.4 and 1.0.
object SignFlicker {
    fun dim(timeMs: Long): Float {
        // One hash per 80 ms bucket, so a dim drop lasts a whole bucket.
        val fastBucket = (timeMs / 80).toInt()
        val fastHash = (fastBucket * 2654435761L).toInt().mod(23)
        if (fastHash < 3) return 0.3f
        return sin(timeMs / 400.0).toFloat() * 0.3f + 0.7f
    }
}
