/*
 * Singleton function value that forwards the canvas, x, y, scale and shapeRenderer unchanged to
 * ThrusterDesigns.design01_current, so no instance is needed.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal object DebugThrusterDesign01 : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        ThrusterDesigns.design01_current(canvas, x, y, scale, shapeRenderer)
    }
}
