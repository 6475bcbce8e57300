/*
 * Turns receiver.design14_arrowhead into a storable (Canvas, Float, Float, Float, ShapeRenderer)
 * -> Unit value, with invoke doing nothing beyond forwarding the arguments.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal class DebugThrusterDesign14(private val receiver: ThrusterDesigns) : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        receiver.design14_arrowhead(canvas, x, y, scale, shapeRenderer)
    }
}
