/*
 * Singleton function value calling ThrusterDesigns.design12_diffuseCloud through the type name, so
 * unlike the receiver-based wrappers it needs no constructor argument.
 */
package com.dalnoza.game.render

import android.graphics.Canvas

internal object DebugThrusterDesign12 : (Canvas, Float, Float, Float, ShapeRenderer) -> Unit {
    override fun invoke(canvas: Canvas, x: Float, y: Float, scale: Float, shapeRenderer: ShapeRenderer) {
        ThrusterDesigns.design12_diffuseCloud(canvas, x, y, scale, shapeRenderer)
    }
}
