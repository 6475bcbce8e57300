/*
 * Exercises GameSurfaceView inside a live MainActivity, advancing time in 16 ms main-looper
 * frames. It covers a Reckoning left to run until the hangar replaces it, drag steering in the
 * cascade game, and the view's handlers for destroyed rocks and enemies, damage and shockwaves.
 * The handler test pauses the view and calls step directly instead of idling.
 */
package com.dalnoza.game.core

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import com.dalnoza.game.MainActivity
import com.dalnoza.game.R
import com.dalnoza.game.cabinet.RockSize
import com.dalnoza.game.entity.Asteroid
import com.dalnoza.game.entity.EnemyShip
import com.dalnoza.game.entity.ShipExplosion
import com.dalnoza.game.hangar.HangarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The game screen driven by the main looper's frames, as on the device. */
@RunWith(RobolectricTestRunner::class)
class GameSurfaceViewTest {
    /** Runs the main looper frame by frame for [seconds]. */
    private fun idle(seconds: Double) = repeat((seconds * 1000 / 16).toInt().coerceAtLeast(1)) {
        // Runs seconds * 1000 / 16 frames, at least one: idle(1.0) runs 62 frames, 992 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /** Frames follow the main looper's clock, as on the device. */
    @Before
    fun pauseChoreographer() = ShadowChoreographer.setPaused(true)

    private fun gameOn(isCascade: Boolean): Pair<MainActivity, GameSurfaceView> {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(0.05)
        MainActivity.startGame(a, R.raw.bgm_boss, isCascade)
        idle(0.05)
        // startGame leaves the new view in gameView, which must be set by this point.
        return a to a.gameView!!
    }

    private fun touch(v: GameSurfaceView, action: Int, x: Float = 10f, y: Float = 10f): Boolean {
        val now = SystemClock.uptimeMillis()
        // Calls onTouchEvent directly and returns whether the view consumed the event.
        return v.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun aReckoningPlaysOutToTheHangarSwapAndThenTouchIsBlockedUnlessPaused() {
        val (a, v) = gameOn(isCascade = false)
        val content = a.findViewById<ViewGroup>(android.R.id.content)!!
        // Opening, arrival and the first lull pass; then the first ring of bolts finds the ship.
        var seconds = 0
        // Idles one second at a time, giving up after 40, until the content's first child is no
        // longer this view.
        while (content.getChildAt(0) === v && seconds++ < 40) idle(1.0)
        val hangar = content.getChildAt(0) as HangarView
        assertEquals("Ship lost", hangar.state.title)
        assertEquals(2, v.retreatPhase)
        assertTrue(v.sim!!.over)
        // Once the ship is lost, a touch is not consumed; pausing makes it consumed again.
        assertFalse(touch(v, MotionEvent.ACTION_DOWN))
        v.pause()
        assertTrue(touch(v, MotionEvent.ACTION_DOWN))
    }

    @Test
    fun aDragSteersTheShipAndLiftingLetsItCoast() {
        val (_, v) = gameOn(isCascade = true)
        val ship = v.sim!!.ship
        touch(v, MotionEvent.ACTION_DOWN, 100f, 100f)
        // A drag of 300 px to the right.
        touch(v, MotionEvent.ACTION_MOVE, 400f, 100f)
        idle(0.5)
        assertTrue(ship.vx > 0f)
        // Shots are in the air after the drag.
        assertTrue(v.sim!!.shots.isNotEmpty())
        touch(v, MotionEvent.ACTION_UP)
        val speed = ship.speed()
        idle(0.3)
        // After the lift, the ship keeps moving but loses speed.
        assertTrue(ship.speed() < speed)
    }

    @Test
    fun theHandlersActOnTheView() {
        val (a, v) = gameOn(isCascade = true)
        v.pause()
        v.handleAsteroidDestroyedWithTrail(Asteroid(RockSize.MEDIUM, 50f, 60f, 0f, 0f))
        assertEquals(50f, v.trails.single().x)
        v.onEnemyDestroyed(EnemyShip(70f, 80f))
        assertEquals(70f, v.explosions.single().x)
        // Before the loss, the result is (12, false): the amount passes through unchanged.
        assertEquals(12f to false, v.applyDamageModifiers(12f))
        v.applyVolatileShockwaveDamage(0f)
        assertFalse(v.sim!!.over)
        // A zero shockwave left the ship alive. A shockwave of 3 ends the run, starts retreat
        // phase 1 and adds the ship's explosion to the enemy's.
        v.applyVolatileShockwaveDamage(3f)
        assertTrue(v.sim!!.over)
        assertEquals(1, v.retreatPhase)
        assertEquals(2, v.explosions.size)
        // After the loss, damage is zeroed and the flag is set.
        assertEquals(0f to true, v.applyDamageModifiers(12f))
        // The loss also vibrated the device for 80 ms.
        assertEquals(80L, shadowOf(a.getSystemService(android.os.Vibrator::class.java)).milliseconds)
        // Finished explosions and faded trails are dropped; the play-out then hands over.
        v.step(ShipExplosion.DURATION)
        assertTrue(v.trails.isEmpty())
        assertTrue(v.explosions.isEmpty())
        v.step(GameSurfaceView.PLAY_OUT_SECONDS)
        // The play-out moves retreat to phase 2, and the next frames show the hangar with the
        // score.
        assertEquals(2, v.retreatPhase)
        idle(0.05)
        assertEquals("Score 0", (a.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as HangarView).state.message)
    }
}
