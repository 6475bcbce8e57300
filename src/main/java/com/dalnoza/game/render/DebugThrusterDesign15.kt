/*
 * Function value bound to one ThrusterDesigns receiver, and each call goes straight to its
 * design15_starBurst with the same five arguments.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal class DebugThrusterDesign15(private val receiver: ThrusterDesigns) : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        receiver.design15_starBurst(canvas, x, y, scale, shapeRenderer)
    }
}
