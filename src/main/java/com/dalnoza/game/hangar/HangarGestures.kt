/*
 * Pure threshold tests that turn total touch offsets into page-swipe, ship-drag and hold-survival
 * decisions.
 */
package com.dalnoza.game.hangar

import kotlin.math.abs

object HangarGestures {
    fun startsPageSwipe(totalDx: Float, totalDy: Float, slop: Float): Boolean =
        abs(totalDx) > slop

    /**
     * A ship drag needs the flag, vertical travel past slop and a mostly vertical move: dx 5, dy
     * 12, slop 8 passes.
     */
    fun startsShipDrag(
        totalDx: Float,
        totalDy: Float,
        slop: Float,
        shipDragPossible: Boolean,
    ): Boolean = shipDragPossible &&
        abs(totalDy) > slop &&
        abs(totalDy) > abs(totalDx)

    // True while the point stays inside the given bounds, edges included.
    fun holdSurvivesDrift(
        x: Float,
        y: Float,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
    ): Boolean = x in left..right && y in top..bottom
}
