/*
 * Exposes design11_splitFork of the stored ThrusterDesigns receiver through the five-argument
 * function type, forwarding every parameter without changing it.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal class DebugThrusterDesign11(private val receiver: ThrusterDesigns) : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        receiver.design11_splitFork(canvas, x, y, scale, shapeRenderer)
    }
}
