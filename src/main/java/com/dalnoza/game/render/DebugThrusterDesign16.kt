/*
 * Adapts design16_pulseRing of the given receiver to the shared five-argument function type,
 * passing every parameter through in its original order.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal class DebugThrusterDesign16(private val receiver: ThrusterDesigns) : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        receiver.design16_pulseRing(canvas, x, y, scale, shapeRenderer)
    }
}
