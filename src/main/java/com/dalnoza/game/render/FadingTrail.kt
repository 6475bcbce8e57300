/*
 * Holds a broken rock's ring position and size while update drains fadeTimer by each frame's dt,
 * starting from FADE_SECONDS.
 */
package com.dalnoza.game.render

/** A fading ring left where a rock broke; [fadeTimer] counts down and the trail is faded at 0. */
class FadingTrail(val x: Float, val y: Float, val radius: Float) {
    var fadeTimer = FADE_SECONDS

    fun update(dt: Float) { fadeTimer -= dt }

    companion object { const val FADE_SECONDS = 0.6f }
}
