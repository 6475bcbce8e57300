/*
 * Each invoke delegates unchanged to receiver.design07_ionicBlue, letting that method be stored or
 * passed wherever this five-argument function type is expected.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal class DebugThrusterDesign07(private val receiver: ThrusterDesigns) : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        receiver.design07_ionicBlue(canvas, x, y, scale, shapeRenderer)
    }
}
