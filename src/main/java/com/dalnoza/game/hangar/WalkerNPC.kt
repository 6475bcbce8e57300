package com.dalnoza.game.hangar

/**
 * Mutable fields let walker state change in place without copying.
 */
data class WalkerNPC(
    val pilotIndex: Int,
    val color: Int,
    var x: Float,
    var targetX: Float,
    var walking: Boolean,
    var idleTimer: Float,
    var armRaiseTimer: Float = 0f,
    var seated: Boolean = false,
    var seatedStool: Int = -1,     // -1 when not seated
    var pendingStool: Int = -1     // -1 when no stool is pending
)
