/*
 * Holds a ThrusterDesigns instance and forwards each invoke call, with canvas, position, scale and
 * shapeRenderer unchanged, to its design17_chevron method.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal class DebugThrusterDesign17(private val receiver: ThrusterDesigns) : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        receiver.design17_chevron(canvas, x, y, scale, shapeRenderer)
    }
}
