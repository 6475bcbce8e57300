package com.dalnoza.game.core

/**
 * Pure function: decides whether the retreat phase blocks touch input.
 * While paused, touch flows through; otherwise retreat phases 2 and above block touch.
 */
internal fun retreatBlocksTouch(isPaused: Boolean, retreatPhase: Int): Boolean =
    !isPaused && retreatPhase >= 2
