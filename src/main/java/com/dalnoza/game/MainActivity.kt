/*
 * Runs every screen on one activity. onCreate hides the system bars, sets up sound and posts the
 * first hangar. launchGame marks the hangar as launching, plays the launch effect and posts the
 * run's start a second later. startGame swaps hangarView for a new gameView, and the activity's
 * pause and resume reach only that game view. The hangar and the delayed start are posted as tasks
 * to handler, which runs on the main looper.
 */
package com.dalnoza.game

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import com.dalnoza.game.core.GameSurfaceView
import com.dalnoza.game.core.ReleaseTask
import com.dalnoza.game.core.SoundManager
import com.dalnoza.game.hangar.HangarPhase
import com.dalnoza.game.hangar.HangarView

/** The launcher activity: the hangar, the launch, and the game screen. */
class MainActivity : Activity() {
    val handler = Handler(Looper.getMainLooper())
    var hangarView: HangarView? = null
    var gameView: GameSurfaceView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.disableFitsSystemWindows(window)
        window.decorView.windowInsetsController?.let { controller ->
            controller.hide(WindowInsets.Type.systemBars())
            WindowHelper.setImmersiveBehavior(controller)
        }
        // This runs before any hangar, because SoundManager plays nothing until init has given it
        // a context, a pool and a handler.
        SoundManager.init(this)
        handler.post(HangarTask(this, getString(R.string.app_name), WELCOME, 0))
    }

    /** Sets [view] as the content, padded clear of the system bars. */
    fun setScreen(view: View) {
        view.setOnApplyWindowInsetsListener(InsetsListener())
        setContentView(view)
    }

    /** Starts the launch, then the run once the launch is over. */
    fun launchGame(scriptRes: Int, isCascade: Boolean) {
        // With no hangar shown, the safe call skips this. LAUNCHING makes HangarView ignore taps,
        // so no second launch can start during the delay.
        hangarView?.state?.phase = HangarPhase.LAUNCHING
        SoundManager.playSFX("sfx_launch", SoundManager.SFX_VOLUME)
        // The run starts LAUNCH_MILLIS (1 s) after the tap, while the launch effect and the
        // hangar's LAUNCHING label play out.
        handler.postDelayed(DelayedLaunchTask(this, scriptRes, isCascade, 0), LAUNCH_MILLIS)
    }

    fun showHangar(title: String, message: String) {
        handler.post(HangarTask(this, title, message, 0))
    }

    fun swapToHangar(title: String, message: String) {
        // Differs from showHangar only in the last argument given to HangarTask.
        handler.post(HangarTask(this, title, message, 1))
    }

    override fun onPause() {
        super.onPause()
        // gameView is null while the hangar shows, so only a running game is paused and resumed.
        gameView?.pause()
    }

    override fun onResume() {
        super.onResume()
        gameView?.resume()
    }

    override fun onDestroy() {
        // A recreated activity sets the sound up again itself; only leaving the app releases it.
        if (isFinishing) handler.post(ReleaseTask())
        super.onDestroy()
    }

    companion object {
        const val LAUNCH_MILLIS = 1000L
        const val WELCOME = "Choose your run"

        /** Sets a new game screen as the content of [activity]. */
        @JvmStatic
        fun startGame(activity: MainActivity, scriptRes: Int, isCascade: Boolean) {
            val view = GameSurfaceView(activity, scriptRes, isCascade)
            // Dropping hangarView keeps launchGame's phase change from reaching a hangar that is
            // no longer shown.
            activity.hangarView = null
            activity.gameView = view
            activity.setScreen(view)
        }

        /** Pads [view] by the system bars' insets. */
        @JvmStatic
        fun applyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
            val bars = insets.getInsets(WindowInsets.Type.systemBars())
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            return insets
        }
    }
}
