/*
 * Checks MainActivity end to end under Robolectric: the hangar it opens with, the tap that
 * launches a run after a delay, and the HangarTask and DelayedLaunchTask runnables that swap the
 * content view. Each test starts a fresh activity, advances time in 16 ms frames and inspects the
 * first child of the content frame.
 */
package com.dalnoza.game

import android.graphics.Insets
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import com.dalnoza.game.core.GameSurfaceView
import com.dalnoza.game.hangar.HangarPhase
import com.dalnoza.game.hangar.HangarRenderer
import com.dalnoza.game.hangar.HangarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The activity, the launch from the hangar and the tasks that switch screens. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /** Runs the main looper frame by frame for [millis]. */
    private fun idle(millis: Long) = repeat((millis / 16).toInt().coerceAtLeast(1)) {
        // Runs millis / 16 frames, at least one: idle(50) runs 3 frames (48 ms) and idle(10) runs
        // 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /** Frames follow the main looper's clock, as on the device. */
    @Before
    fun pauseChoreographer() = ShadowChoreographer.setPaused(true)

    private fun started(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(50) }

    /**
     * Returns the screen the activity last set, as the first child of android.R.id.content.
     */
    private fun content(a: MainActivity): View = a.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    @Test
    fun theStartedActivityShowsTheHangarPaddedByTheInsets() {
        val a = started()
        val hangar = content(a) as HangarView
        assertEquals("Dalnoza", hangar.state.title)
        assertEquals(MainActivity.WELCOME, hangar.state.message)
        // Each side has a different inset, so each value can be matched to its own padding edge.
        val insets = WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(3, 24, 5, 48)).build()
        hangar.dispatchApplyWindowInsets(insets)
        assertEquals(listOf(3, 24, 5, 48), listOf(hangar.paddingLeft, hangar.paddingTop, hangar.paddingRight, hangar.paddingBottom))
    }

    @Test
    fun aTapOnEachTargetLaunchesThatRun() {
        for (isCascade in listOf(false, true)) {
            val a = started()
            val hangar = content(a) as HangarView
            // Asks a fresh HangarRenderer for the target rectangle at the view's size; the tap
            // then lands at the rectangle's centre.
            val target = HangarRenderer().target(isCascade, hangar.width.toFloat(), hangar.height.toFloat())
            val now = SystemClock.uptimeMillis()
            // Only ACTION_UP is sent, so the launch fires on the lift with no preceding down.
            hangar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, target.centerX(), target.centerY(), 0))
            assertEquals(HangarPhase.LAUNCHING, hangar.state.phase)
            // At half the launch delay the hangar is still up. After a further full delay, 1.5
            // times the delay in all, the game has replaced it.
            idle(MainActivity.LAUNCH_MILLIS / 2)
            assertTrue(content(a) is HangarView)
            idle(MainActivity.LAUNCH_MILLIS)
            val game = content(a) as GameSurfaceView
            assertEquals(isCascade, game.isCascade)
            // The cascade game has no Reckoning run object; the other game does.
            assertEquals(isCascade, game.run == null)
        }
    }

    @Test
    fun hangarTaskShowsOrSwapsAwayFromARunningGame() {
        val a = started()
        HangarTask(a, "Title", "Message", 0).run()
        assertEquals("Message", (content(a) as HangarView).state.message)
        MainActivity.startGame(a, R.raw.bgm_boss, false)
        idle(500)
        val game = content(a) as GameSurfaceView
        // The opening's clock has advanced while the game was on screen.
        val elapsed = game.run!!.opening.elapsed
        assertTrue(elapsed > 0f)
        HangarTask(a, "Back", "Again", 1).run()
        idle(500)
        assertEquals("Back", (content(a) as HangarView).state.title)
        assertNull(a.gameView)
        // After the swap back to the hangar, further frames leave the old run's opening clock
        // unchanged.
        assertEquals(elapsed, game.run!!.opening.elapsed)
    }

    @Test
    fun delayedLaunchTaskLaunchesOrStartsARun() {
        for (mode in 0..1) {
            val a = started()
            // Both modes end in a cascade game within 50 ms.
            DelayedLaunchTask(a, R.raw.bgm_normal_combat_loop, true, mode).run()
            idle(50)
            assertTrue((content(a) as GameSurfaceView).isCascade)
        }
    }
}
