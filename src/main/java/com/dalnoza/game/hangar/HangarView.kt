/*
 * Draws state through a HangarRenderer and turns a lifted finger on a launch target into
 * activity.launchGame. This happens once per hangar, since launchGame leaves the phase at
 * LAUNCHING.
 */
package com.dalnoza.game.hangar

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import com.dalnoza.game.MainActivity
import com.dalnoza.game.R

/** The hangar screen: draws [state] and launches the run whose target is tapped. */
class HangarView(private val activity: MainActivity, val state: HangarState) : View(activity) {
    private val renderer = HangarRenderer()

    override fun onDraw(canvas: Canvas) {
        renderer.draw(canvas, state, width.toFloat(), height.toFloat())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP && state.phase == HangarPhase.BROWSING) {
            // Taps off both targets are consumed and ignored.
            val isCascade = renderer.targetAt(event.x, event.y, width.toFloat(), height.toFloat()) ?: return true
            // Waves launch with the combat loop as the script resource, and the Reckoning with the
            // boss track.
            activity.launchGame(if (isCascade) R.raw.bgm_normal_combat_loop else R.raw.bgm_boss, isCascade)
            // Redraws so the LAUNCHING label appears.
            invalidate()
        }
        // Returning true keeps the gesture's later events, such as ACTION_UP, coming to this view.
        return true
    }
}
