/*
 * Draws circles, lines, rectangles, filled polygons and centred text on a Canvas through a single
 * Paint and Path that each call sets up just before drawing. The public methods pass their colour
 * and width to fill or stroke, which set them on the shared paint and return it. No draw call
 * therefore depends on the style, colour or width left by the previous one.
 */
package com.dalnoza.game.render

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

/** Plain shape drawing with one reused paint and path. */
class ShapeRenderer {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    /**
     * apply returns the shared paint itself, not a copy, so a caller holding it sees whatever the
     * next call sets.
     */
    private fun fill(color: Int): Paint = paint.apply { style = Paint.Style.FILL; this.color = color }

    private fun stroke(color: Int, width: Float): Paint =
        paint.apply { style = Paint.Style.STROKE; this.color = color; strokeWidth = width }

    fun fillCircle(canvas: Canvas, x: Float, y: Float, r: Float, color: Int) {
        canvas.drawCircle(x, y, r, fill(color))
    }

    fun strokeCircle(canvas: Canvas, x: Float, y: Float, r: Float, color: Int, width: Float) {
        canvas.drawCircle(x, y, r, stroke(color, width))
    }

    fun line(canvas: Canvas, x1: Float, y1: Float, x2: Float, y2: Float, color: Int, width: Float) {
        canvas.drawLine(x1, y1, x2, y2, stroke(color, width))
    }

    fun fillRect(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, color: Int) {
        canvas.drawRect(left, top, right, bottom, fill(color))
    }

    /** A filled polygon through the points (x0, y0, x1, y1, ...). */
    fun fillPolygon(canvas: Canvas, points: FloatArray, color: Int) {
        // Drops the previous polygon first. points must hold an even count of at least two,
        // because the first pair is read without a check and the loop reads i + 1.
        path.reset()
        path.moveTo(points[0], points[1])
        for (i in 2 until points.size step 2) path.lineTo(points[i], points[i + 1])
        path.close()
        canvas.drawPath(path, fill(color))
    }

    /** Text centred on [x] with its baseline at [y]. */
    fun text(canvas: Canvas, s: String, x: Float, y: Float, size: Float, color: Int) {
        fill(color).apply { textSize = size; textAlign = Paint.Align.CENTER }
        canvas.drawText(s, x, y, paint)
    }
}
