/*
 * Binds design19_flare to the receiver passed at construction, and each invoke hands all five
 * arguments to it unchanged and returns Unit.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal class DebugThrusterDesign19(private val receiver: ThrusterDesigns) : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        receiver.design19_flare(canvas, x, y, scale, shapeRenderer)
    }
}
