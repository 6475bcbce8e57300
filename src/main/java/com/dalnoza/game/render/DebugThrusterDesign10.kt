/*
 * Wraps receiver.design10_wave as a function value, and each call simply forwards all five
 * arguments to it and returns nothing.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal class DebugThrusterDesign10(private val receiver: ThrusterDesigns) : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        receiver.design10_wave(canvas, x, y, scale, shapeRenderer)
    }
}
