/*
 * Adapts the receiver's design03_wideFan method to the five-argument function type, so callers can
 * hold it as a plain lambda-typed value.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal class DebugThrusterDesign03(private val receiver: ThrusterDesigns) : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        receiver.design03_wideFan(canvas, x, y, scale, shapeRenderer)
    }
}
