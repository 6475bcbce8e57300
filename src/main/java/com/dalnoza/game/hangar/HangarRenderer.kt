/*
 * Lays out the hangar relative to the view size: two launch rectangles side by side, text above
 * them, and a floor band at 85% of the height where the pilots stand. HangarView uses the same
 * target geometry, through targetAt, for hit-testing taps, so drawing and tapping agree. draw
 * keeps the size it was last given for drawNPCWalkers, which takes none.
 */
package com.dalnoza.game.hangar

import android.graphics.Canvas
import android.graphics.RectF
import com.dalnoza.game.render.ShapeRenderer

/**
 * Draws the hangar: title and message, the two launch targets, the phase while launching, and
 * the pilots by their stools.
 */
class HangarRenderer {
    private val shapes = ShapeRenderer()
    private val drawWalkers = NpcWalkerDrawer(this)
    private var width = 0f
    private var height = 0f

    /** The launch target of the Reckoning (isCascade false) or of the waves game (true). */
    fun target(isCascade: Boolean, w: Float, h: Float): RectF {
        // Both rectangles are 35% wide and span 40–55% of the height. Reckoning runs 10–45% across
        // and waves 55–90%, so they never overlap.
        val left = if (isCascade) w * 0.55f else w * 0.1f
        return RectF(left, h * 0.4f, left + w * 0.35f, h * 0.55f)
    }

    /** Which run the point (x, y) launches: its isCascade, or null off both targets. */
    fun targetAt(x: Float, y: Float, w: Float, h: Float): Boolean? =
        listOf(false, true).firstOrNull { target(it, w, h).contains(x, y) }

    fun draw(canvas: Canvas, state: HangarState, w: Float, h: Float) {
        // Kept for drawNPCWalkers; both stay 0 until draw has run.
        width = w
        height = h
        // Text sizes are fractions of the shorter edge, so they fit both orientations.
        val unit = minOf(w, h)
        canvas.drawColor(BACKGROUND)
        shapes.fillRect(canvas, 0f, h * 0.85f, w, h, FLOOR)
        shapes.text(canvas, state.title, w / 2f, h * 0.15f, unit * 0.08f, TITLE)
        shapes.text(canvas, state.message, w / 2f, h * 0.24f, unit * 0.045f, TEXT)
        for ((isCascade, label) in listOf(false to "RECKONING", true to "WAVES")) {
            val r = target(isCascade, w, h)
            shapes.fillRect(canvas, r.left, r.top, r.right, r.bottom, if (isCascade) WAVES else RECKONING)
            shapes.text(canvas, label, r.centerX(), r.centerY() + unit * 0.015f, unit * 0.045f, TITLE)
        }
        if (state.phase == HangarPhase.LAUNCHING) shapes.text(canvas, "LAUNCHING", w / 2f, h * 0.68f, unit * 0.06f, TITLE)
        drawWalkers(canvas, state)
    }

    /** The pilots, seated on their stools or standing by the one they are heading for. */
    fun drawNPCWalkers(canvas: Canvas, state: HangarState) {
        // Matches the floor band drawn in draw.
        val floor = height * 0.85f
        // Every body part is a multiple of u, which is 2% of the shorter edge.
        val u = minOf(width, height) * 0.02f
        for (npc in state.walkers) {
            // A seated pilot belongs to seatedStool and a standing one to pendingStool; a negative
            // stool leaves npc.x as it was.
            val stool = if (npc.seated) npc.seatedStool else npc.pendingStool
            // This writes into the shared state, so a pilot's x follows the layout on every draw.
            if (stool >= 0) npc.x = HangarMetrics.stoolCenterX(width, stool)
            shapes.fillRect(canvas, npc.x - u, floor - 2f * u, npc.x + u, floor, STOOL)
            // A standing pilot waits beside the stool it is heading for.
            val x = if (npc.seated) npc.x else npc.x - 2.5f * u
            val hip = if (npc.seated) floor - 2f * u else floor - 2.5f * u
            // The torso is 3u tall, and the head, of radius u, sits just above it.
            val shoulder = hip - 3f * u
            // Seated legs reach forward off the stool; standing legs go down to the floor.
            if (npc.seated) shapes.line(canvas, x, hip, x + 1.5f * u, hip, npc.color, u * 0.6f)
            else shapes.line(canvas, x, hip, x, floor, npc.color, u * 0.6f)
            shapes.line(canvas, x, hip, x, shoulder, npc.color, u * 0.8f)
            shapes.fillCircle(canvas, x, shoulder - u, u, npc.color)
            // A running armRaiseTimer lifts the right hand 2u above the shoulder; otherwise the
            // hand hangs 1.5u below it.
            val handY = if (npc.armRaiseTimer > 0f) shoulder - 2f * u else shoulder + 1.5f * u
            shapes.line(canvas, x, shoulder, x + 1.5f * u, handY, npc.color, u * 0.5f)
            shapes.line(canvas, x, shoulder, x - 1.5f * u, shoulder + 1.5f * u, npc.color, u * 0.5f)
        }
    }

    companion object {
        /**
         * Colours are packed ARGB.
         */
        private const val BACKGROUND = 0xFF101826.toInt()
        private const val FLOOR = 0xFF2A3344.toInt()
        private const val STOOL = 0xFF8A6A4A.toInt()
        private const val TITLE = 0xFFFFFFFF.toInt()
        private const val TEXT = 0xFFB8C4D8.toInt()
        private const val RECKONING = 0xFF7A2A9A.toInt()
        private const val WAVES = 0xFF1F6F8B.toInt()
    }
}
