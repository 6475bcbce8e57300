/*
 * Function-type adapter for receiver.design20_crystal, and every call forwards canvas, x, y, scale
 * and shapeRenderer to it without extra logic.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal class DebugThrusterDesign20(private val receiver: ThrusterDesigns) : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        receiver.design20_crystal(canvas, x, y, scale, shapeRenderer)
    }
}
