/*
 * Provides interchangeable engine flames, each a function that takes the canvas, the engine point,
 * the scale s in pixels per unit and a ShapeRenderer. Every design builds its shape from unit
 * offsets multiplied by s, so it keeps its proportions at any size. Layered designs draw the
 * larger part first so the smaller, brighter part stays on top.
 */
package com.dalnoza.game.render

import android.graphics.Canvas
import kotlin.math.cos
import kotlin.math.sin

/**
 * The thruster flames, each drawn at the engine (x, y) and streaming toward +y, [scale] px a
 * unit. `design01_current` is the one the ship uses.
 */
object ThrusterDesigns {
    private const val ORANGE = 0xFFFF8A1E.toInt()
    private const val YELLOW = 0xFFFFE040.toInt()
    private const val RED = 0xFFFF3030.toInt()
    private const val BLUE = 0xFF3070FF.toInt()
    private const val CYAN = 0xFF80F0FF.toInt()
    private const val PURPLE = 0xFFB050FF.toInt()
    private const val GREEN = 0xFF40FF80.toInt()
    private const val WHITE = 0xFFFFFFFF.toInt()
    private const val HAZE = 0x80D0D0E0.toInt()

    /** A flame cone: [halfWidth] across at the engine, its tip [length] below, both in units. */
    private fun cone(c: Canvas, sr: ShapeRenderer, x: Float, y: Float, s: Float, halfWidth: Float, length: Float, color: Int, dx: Float = 0f) {
        // Builds a triangle from two base corners on either side of x and a tip length units
        // below; dx slides the tip sideways. With s = 10, halfWidth 0.5 and length 1.6, the base
        // runs from x - 5 to x + 5 and the tip sits at y + 16.
        sr.fillPolygon(c, floatArrayOf(x - halfWidth * s, y, x + halfWidth * s, y, x + dx * s, y + length * s), color)
    }

    fun design01_current(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        cone(c, sr, x, y, s, 0.5f, 1.6f, ORANGE)
        cone(c, sr, x, y, s, 0.25f, 0.9f, YELLOW)
    }

    fun design02_narrowJet(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        cone(c, sr, x, y, s, 0.15f, 2.6f, CYAN)
    }

    fun design03_wideFan(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        // A trapezoid 0.6 units wide at the engine, widening to 2.4 units at 1 unit down.
        sr.fillPolygon(c, floatArrayOf(x - 0.3f * s, y, x + 0.3f * s, y, x + 1.2f * s, y + 1f * s, x - 1.2f * s, y + 1f * s), ORANGE)
    }

    fun design04_diamond(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        sr.fillPolygon(c, floatArrayOf(x, y, x + 0.6f * s, y + 0.9f * s, x, y + 1.8f * s, x - 0.6f * s, y + 0.9f * s), YELLOW)
    }

    fun design05_doubleCone(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        // The 0.4-unit offsets are applied to x in pixels, so they are multiplied by s here,
        // unlike the cone's own arguments.
        cone(c, sr, x - 0.4f * s, y, s, 0.3f, 1.4f, RED)
        cone(c, sr, x + 0.4f * s, y, s, 0.3f, 1.4f, RED)
    }

    fun design06_stepped(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        for (i in 0 until 3) {
            // Half width shrinks by 0.18 units per row (0.6, 0.42, then 0.24), and each 0.5-unit
            // row touches the one above.
            val hw = (0.6f - i * 0.18f) * s
            sr.fillRect(c, x - hw, y + i * 0.5f * s, x + hw, y + (i + 1) * 0.5f * s, ORANGE)
        }
    }

    fun design07_ionicBlue(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        cone(c, sr, x, y, s, 0.45f, 1.8f, BLUE)
        sr.fillCircle(c, x, y + 0.3f * s, 0.3f * s, CYAN)
    }

    fun design08_plasmaPulse(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        // Circles sit at 0.4, 1.1 and 1.8 units down with radii 0.4, 0.3 and 0.2, so they shrink
        // as they trail.
        for (i in 0 until 3) sr.fillCircle(c, x, y + (0.4f + i * 0.7f) * s, (0.4f - i * 0.1f) * s, PURPLE)
    }

    fun design10_wave(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        var px = x
        var py = y
        for (i in 1..8) {
            // Eight segments chain down from the engine, each ending 0.25 units lower, so the wave
            // ends 2 units down. sin(i * 1.3) swings each end up to 0.4 units sideways.
            val nx = x + sin(i * 1.3f) * 0.4f * s
            val ny = y + i * 0.25f * s
            sr.line(c, px, py, nx, ny, GREEN, 0.15f * s)
            px = nx; py = ny
        }
    }

    fun design11_splitFork(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        // Both cones share the same base; only their tips part, 0.9 units to each side.
        cone(c, sr, x, y, s, 0.25f, 1.5f, ORANGE, dx = -0.9f)
        cone(c, sr, x, y, s, 0.25f, 1.5f, ORANGE, dx = 0.9f)
    }

    fun design12_diffuseCloud(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        for (i in 0 until 5) sr.fillCircle(c, x + sin(i * 2.1f) * 0.4f * s, y + (0.3f + i * 0.3f) * s, 0.45f * s, HAZE)
    }

    fun design13_cometTail(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        sr.fillCircle(c, x, y + 0.3f * s, 0.35f * s, WHITE)
        cone(c, sr, x, y + 0.3f * s, s, 0.3f, 2.4f, CYAN)
    }

    fun design14_arrowhead(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        // The points run left corner, notch, right corner, tip, so the outline closes into an
        // arrow with a 0.5-unit notch at the engine.
        sr.fillPolygon(c, floatArrayOf(x - 0.7f * s, y, x, y + 0.5f * s, x + 0.7f * s, y, x, y + 1.6f * s), RED)
    }

    fun design15_starBurst(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        for (i in 0 until 7) {
            // Angles run from 0.35 to 2.75 radians, where sin stays positive, so all seven rays
            // point toward +y.
            val a = 0.35f + i * 0.4f
            sr.line(c, x, y, x + cos(a) * 1.3f * s, y + sin(a) * 1.3f * s, YELLOW, 0.12f * s)
        }
    }

    fun design16_pulseRing(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        for (i in 1..3) sr.strokeCircle(c, x, y + 0.6f * s, i * 0.3f * s, CYAN, 0.1f * s)
    }

    fun design17_chevron(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        for (i in 0 until 3) {
            // Tops step down 0.55 units, the full height of each chevron, so the three follow on
            // with no gap.
            val top = y + i * 0.55f * s
            sr.fillPolygon(c, floatArrayOf(x - 0.5f * s, top, x, top + 0.35f * s, x + 0.5f * s, top, x, top + 0.55f * s), YELLOW)
        }
    }

    fun design18_spiral(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        for (i in 0 until 12) {
            val a = i * 0.9f
            // The sideways spread grows with i to 0.66 units at the last dot. Each dot also falls
            // 0.16 units, plus a 0.2-unit sine wobble.
            sr.fillCircle(c, x + cos(a) * i * 0.06f * s, y + i * 0.16f * s + sin(a) * 0.2f * s, 0.12f * s, PURPLE)
        }
    }

    fun design19_flare(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        sr.fillCircle(c, x, y + 0.5f * s, 0.5f * s, WHITE)
        sr.line(c, x - 1.2f * s, y + 0.5f * s, x + 1.2f * s, y + 0.5f * s, YELLOW, 0.1f * s)
        sr.line(c, x, y - 0.5f * s, x, y + 1.8f * s, YELLOW, 0.1f * s)
    }

    fun design20_crystal(c: Canvas, x: Float, y: Float, s: Float, sr: ShapeRenderer) {
        // The inner polygon is drawn over the outer one. Its top point sits on the outer top edge,
        // and its widest row is at the same 0.8 units.
        sr.fillPolygon(c, floatArrayOf(x - 0.3f * s, y, x + 0.3f * s, y, x + 0.45f * s, y + 0.8f * s, x, y + 1.9f * s, x - 0.45f * s, y + 0.8f * s), CrystalPalette.DEEP)
        sr.fillPolygon(c, floatArrayOf(x, y, x + 0.2f * s, y + 0.8f * s, x, y + 1.4f * s, x - 0.2f * s, y + 0.8f * s), CrystalPalette.ICE)
    }
}
