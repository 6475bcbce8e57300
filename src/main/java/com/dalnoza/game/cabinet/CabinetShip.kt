package com.dalnoza.game.cabinet

import motion.DistanceHelper

/**
 * Player ship: the input stick eases the velocity toward a capped target, the ship
 * coasts under drag when released, and the hull turns toward where it is pushing.
 * Position wraps around the field edges.
 */
class CabinetShip(private val m: CabinetMetrics) {
    /** Heading in radians, eased toward the thrust direction. */
    var heading = 0f
    var vx = 0f
    var vy = 0f
    var x = m.width / 2f
    var y = m.height / 2f
    var alive = true

    private fun lerpAngle(from: Float, to: Float, t: Float): Float {
        // The difference is brought into [-π, π] so the turn takes the short way round; heading
        // itself is never normalised.
        var d = to - from
        while (d > kotlin.math.PI) d -= 2f * kotlin.math.PI.toFloat()
        while (d < -kotlin.math.PI) d += 2f * kotlin.math.PI.toFloat()
        return from + d * t.coerceIn(0f, 1f)
    }

    /**
     * A single correction per axis assumes one step moves less than a full field width.
     */
    private fun wrap() {
        if (x < 0f) x += m.width
        if (x >= m.width) x -= m.width
        if (y < 0f) y += m.height
        if (y >= m.height) y -= m.height
    }

    fun reset() {
        x = m.width / 2f; y = m.height / 2f; vx = 0f; vy = 0f; heading = 0f; alive = true
    }

    /**
     * Inertial movement.
     *  - with input, the velocity eases toward the input direction scaled by the
     *    stick level (capped at 1) and the top speed, and the heading follows;
     *  - without input, drag bleeds the speed until the ship stops. */
    fun update(dt: Float, inputX: Float, inputY: Float, hasInput: Boolean) {
        val mag = kotlin.math.hypot(inputX, inputY)
        if (hasInput && mag > 0.001f) {
            // Stick level is capped at 1, so a full diagonal (1,1) with magnitude 1.414 still
            // targets exactly topSpeed rather than 41% more.
            val unit = if (mag > 1f) 1f else mag
            val dx = inputX / mag
            val dy = inputY / mag
            val tvx = dx * m.topSpeed * unit
            val tvy = dy * m.topSpeed * unit
            val steer = (dt * 1.5f).coerceIn(0f, 1f)
            vx = DistanceHelper.lerp(tvx, vx, steer, vx)
            vy = DistanceHelper.lerp(tvy, vy, steer, vy)
            // atan2(dx, -dy) makes heading 0 face negative y, matching the HULL nose at (0, -1.6);
            // input (0, -1) gives heading 0.
            heading = lerpAngle(heading, kotlin.math.atan2(dx, -dy), dt * 8f)
        } else {
            val sp = speed()
            val dv = m.drag * dt
            // Drag removes a fixed speed per second, e.g. sp 10, dv 2 gives scale 0.8; below dv
            // the ship stops instead of reversing.
            if (sp > dv) { val scale = (sp - dv) / sp; vx *= scale; vy *= scale } else { vx = 0f; vy = 0f }
        }
        x += vx * dt
        y += vy * dt
        wrap()
    }

    /** Stopping-distance estimate from the current speed. */
    fun reversalDistance(): Float {
        val v = speed()
        if (v <= 0f) return 0f
        val t = m.topSpeed
        return v / 1.5f - t / 1.5f * kotlin.math.ln((v + t) / t)
    }

    fun speed(): Float = kotlin.math.hypot(vx, vy)

    companion object {
        /** Hull silhouette, relative units. */
        val HULL = arrayOf(
            floatArrayOf(0f, -1.6f),       // nose
            floatArrayOf(0.9f, 1.25f),     // right wing
            floatArrayOf(0f, 0.7f),        // notch
            floatArrayOf(-0.9f, 1.25f),    // left wing
        )
    }
}
