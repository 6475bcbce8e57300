/*
 * Each invoke passes canvas, x, y, scale and shapeRenderer directly to design13_cometTail on the
 * ThrusterDesigns instance supplied when constructing this wrapper.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal class DebugThrusterDesign13(private val receiver: ThrusterDesigns) : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        receiver.design13_cometTail(canvas, x, y, scale, shapeRenderer)
    }
}
