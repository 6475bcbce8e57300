/*
 * Function value wrapping one ThrusterDesigns instance, and each invoke passes its canvas, x, y,
 * scale and shapeRenderer straight to receiver.design02_narrowJet.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal class DebugThrusterDesign02(private val receiver: ThrusterDesigns) : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        receiver.design02_narrowJet(canvas, x, y, scale, shapeRenderer)
    }
}
