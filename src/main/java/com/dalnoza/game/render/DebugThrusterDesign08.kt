/*
 * Function-type adapter around design08_plasmaPulse that keeps its ThrusterDesigns receiver and
 * passes the canvas, x, y, scale and shapeRenderer through untouched.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal class DebugThrusterDesign08(private val receiver: ThrusterDesigns) : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        receiver.design08_plasmaPulse(canvas, x, y, scale, shapeRenderer)
    }
}
