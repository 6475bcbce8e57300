/*
 * Lambda-typed wrapper that delegates every call to receiver.design18_spiral, so that method can
 * be passed wherever this function type fits.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal class DebugThrusterDesign18(private val receiver: ThrusterDesigns) : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        receiver.design18_spiral(canvas, x, y, scale, shapeRenderer)
    }
}
