/*
 * Binds design05_doubleCone to one ThrusterDesigns receiver, so invoking this value with canvas,
 * position, scale and shapeRenderer calls that method directly.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal class DebugThrusterDesign05(private val receiver: ThrusterDesigns) : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        receiver.design05_doubleCone(canvas, x, y, scale, shapeRenderer)
    }
}
