/*
 * Lambda-typed wrapper whose invoke hands every argument, in the same order, to design04_diamond
 * on the ThrusterDesigns instance given at construction.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal class DebugThrusterDesign04(private val receiver: ThrusterDesigns) : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        receiver.design04_diamond(canvas, x, y, scale, shapeRenderer)
    }
}
