/*
 * Runs one game on a SurfaceView. The first nonzero size builds CabinetSim and, unless isCascade,
 * a ReckoningRun, then starts the track and Choreographer frames. Each doFrame computes dt, calls
 * step, draws with drawFrame and reposts itself while framesRunning is true. Drags become
 * stickX/stickY and fingerDown for the sim, and the rock, enemy and death callbacks add trails,
 * explosions and sounds. retreatPhase only rises: it goes from 0 to 1 when the outcome is written
 * or the ship dies, and to 2 after PLAY_OUT_SECONDS, when frames stop and the activity swaps to
 * the hangar.
 */
package com.dalnoza.game.core

import android.content.Context
import android.graphics.Canvas
import android.os.Vibrator
import android.view.Choreographer
import android.view.MotionEvent
import android.view.SurfaceView
import com.dalnoza.game.MainActivity
import com.dalnoza.game.cabinet.CabinetMetrics
import com.dalnoza.game.cabinet.CabinetShip
import com.dalnoza.game.cabinet.CabinetSim
import com.dalnoza.game.cabinet.ReckoningOutcomeWriter
import com.dalnoza.game.cabinet.ReckoningRun
import com.dalnoza.game.cabinet.RockSize
import com.dalnoza.game.data.PersistenceManager
import com.dalnoza.game.entity.Asteroid
import com.dalnoza.game.entity.EnemyShip
import com.dalnoza.game.entity.ShipExplosion
import com.dalnoza.game.render.CrystalPalette
import com.dalnoza.game.render.DebugThrusterDesign01
import com.dalnoza.game.render.FadingTrail
import com.dalnoza.game.render.ShapeRenderer
import kotlin.math.cos
import kotlin.math.sin


/**
 * Pure function: decides whether the retreat phase blocks touch input.
 * While paused, touch flows through; otherwise retreat phases 2 and above block touch.
 */
internal fun retreatBlocksTouch(isPaused: Boolean, retreatPhase: Int): Boolean =
    !isPaused && retreatPhase >= 2

/**
 * The screen a run is played on: the Reckoning, or with [isCascade] the cabinet's plain game of
 * rock waves. Frames run on the main thread through Choreographer once the view has a size.
 */
class GameSurfaceView(
    context: Context,
    private val scriptRes: Int,
    val isCascade: Boolean,
) : SurfaceView(context), Choreographer.FrameCallback {
    /**
     * Null until the first nonzero size; onSizeChanged uses that null so start runs once.
     */
    var sim: CabinetSim? = null
        private set
    /**
     * Stays null in cascade mode, and step and handOver treat null as cascade.
     */
    var run: ReckoningRun? = null
        private set
    /**
     * Touch handling and drawing return early while this is null.
     */
    private var metrics: CabinetMetrics? = null
    private val persistence = PersistenceManager(context)
    private val shapes = ShapeRenderer()
    /**
     * Grown by the destroy and death callbacks, aged and pruned in step, drawn in drawFrame.
     */
    val trails = mutableListOf<FadingTrail>()
    val explosions = mutableListOf<ShipExplosion>()

    var isPaused = false
        private set
    /** 0 while playing, 1 during the play-out after the outcome, 2 while handing over. */
    var retreatPhase = 0
        private set
    /**
     * Seconds spent in phase 1. It is never reset, because the phase never goes back.
     */
    private var playOut = 0f
    /**
     * Once set, ReckoningOutcomeWriter.apply is no longer called. While apply returns false it is
     * retried on every step.
     */
    private var outcomeApplied = false
    /**
     * step calls handlePlayerDeath on every frame while s.over holds. This flag makes loseShip,
     * the explosion, the sound and the vibration happen once.
     */
    private var deathHandled = false
    /**
     * True while a callback is posted; doFrame checks it so a frame that arrives after stopFrames
     * does nothing.
     */
    private var framesRunning = false
    /**
     * 0 marks the first frame after startFrames, which then uses 1/60 s.
     */
    private var lastFrameNanos = 0L

    private var downX = 0f
    private var downY = 0f
    private var stickX = 0f
    private var stickY = 0f
    private var fingerDown = false

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Later size changes keep the first metrics.
        if (sim == null && w > 0 && h > 0) start(CabinetMetrics(w.toFloat(), h.toFloat()))
    }

    private fun start(m: CabinetMetrics) {
        metrics = m
        val s = CabinetSim(m, ::handleAsteroidDestroyedWithTrail)
        sim = s
        // The replay flag comes from persistence, and begin ties the run to this sim.
        if (!isCascade) run = ReckoningRun(m, isReplay = persistence.isCrystalReleased()).also { it.begin(s) }
        SoundManager.playTrack(scriptRes, false)
        startFrames()
    }

    private fun startFrames() {
        // Refuses a second callback, and refuses to run while paused, after hand-over or before
        // start. A resume before sizing therefore leaves start to post the frames.
        if (framesRunning || isPaused || retreatPhase >= 2 || sim == null) return
        framesRunning = true
        // Without this reset, the first dt after a resume would span the whole pause before
        // clamping.
        lastFrameNanos = 0L
        Choreographer.getInstance().postFrameCallback(this)
    }

    fun stopFrames() {
        framesRunning = false
        Choreographer.getInstance().removeFrameCallback(this)
    }

    /**
     * While paused, retreatBlocksTouch lets touch through, even in phase 2.
     */
    fun pause() { isPaused = true; stopFrames() }

    fun resume() { isPaused = false; startFrames() }

    override fun onDetachedFromWindow() {
        stopFrames()
        super.onDetachedFromWindow()
    }

    override fun doFrame(frameTimeNanos: Long) {
        if (!framesRunning) return
        // Frames 16,666,667 ns apart give dt ≈ 0.0167. A 200 ms stall gives 0.2, clamped to
        // MAX_FRAME 0.05. A timestamp that goes backwards clamps to 0.
        val dt = if (lastFrameNanos == 0L) 1f / 60f else ((frameTimeNanos - lastFrameNanos) / 1e9f).coerceIn(0f, MAX_FRAME)
        lastFrameNanos = frameTimeNanos
        step(dt)
        // Locking a surface that isn't there makes SurfaceView sleep, so only a valid one is locked.
        if (holder.surface?.isValid == true) {
            // lockCanvas may return null. The canvas is unlocked in finally, so a throwing
            // drawFrame does not leave the surface locked.
            holder.lockCanvas()?.let { canvas ->
                try { drawFrame(canvas) } finally { holder.unlockCanvasAndPost(canvas) }
            }
        }
        // Checked again because step may have called handOver, which clears framesRunning.
        if (framesRunning) Choreographer.getInstance().postFrameCallback(this)
    }

    /** One step of the game: the sim, the run and its outcome, the effects and the play-out. */
    fun step(dt: Float) {
        val s = sim ?: return
        // Phase 2 freezes everything, including the effects.
        if (retreatPhase >= 2) return
        val playing = retreatPhase == 0
        // The sim keeps moving during the play-out, but both boolean inputs are forced false
        // outside phase 0.
        s.update(dt, stickX, stickY, fingerDown && playing, fingerDown && playing)
        if (s.over) handlePlayerDeath()
        run?.let { r ->
            r.update(dt, s)
            if (r.justShattered) SoundManager.playSFX("sfx_belt_crystal_shatter", SoundManager.SFX_VOLUME)
            // Fight seconds are truncated, so 37.9 becomes 37.
            if (!outcomeApplied && ReckoningOutcomeWriter.apply(r.outcome, r.isReplay, r.fightSeconds.toInt(), persistence)) {
                outcomeApplied = true
                // A death already in phase 1 keeps its play-out timer running.
                if (retreatPhase == 0) retreatPhase = 1
            }
        }
        for (e in explosions) e.update(dt)
        for (t in trails) t.update(dt)
        // Effects update before pruning, so an explosion finishing this step is gone before it is
        // drawn.
        explosions.removeAll { !it.isActive }
        trails.removeAll { it.fadeTimer <= 0f }
        if (retreatPhase == 1) {
            playOut += dt
            // With dt = 1/60, this happens after about 120 steps in phase 1.
            if (playOut >= PLAY_OUT_SECONDS) handOver()
        }
    }

    /** Asks the activity to swap back to the hangar, telling how the run ended. */
    private fun handOver() {
        // Setting phase 2 first makes startFrames refuse and step return early from now on.
        retreatPhase = 2
        stopFrames()
        val r = run
        // Cascade shows the score. A win shows the truncated fight seconds, and any other outcome
        // counts as a loss.
        val (title, message) = when {
            r == null -> "Game over" to "Score ${sim?.score ?: 0}"
            r.outcome == ReckoningRun.Outcome.WON -> "Crystal released" to "Won in ${r.fightSeconds.toInt()} s"
            else -> "Ship lost" to "The crystal stands"
        }
        (context as? MainActivity)?.swapToHangar(title, message)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the event unconsumed.
        if (retreatBlocksTouch(isPaused, retreatPhase)) return false
        // Before metrics exist, events are consumed but ignored. With minEdge 1080, fullDrag is
        // 162 px, so an 81 px drag gives stick 0.5 and 324 px gives 2.0; nothing here clamps the
        // stick.
        val fullDrag = (metrics?.minEdge ?: return true) * FULL_DRAG_FRAC
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The stick is reset on every down, so an old drag never carries over.
                downX = event.x; downY = event.y; stickX = 0f; stickY = 0f; fingerDown = true
            }
            MotionEvent.ACTION_MOVE -> {
                stickX = (event.x - downX) / fullDrag; stickY = (event.y - downY) / fullDrag
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                fingerDown = false; stickX = 0f; stickY = 0f
            }
        }
        return true
    }

    /** The sim's rock-destroyed callback: a fading trail and the break sound by size. */
    fun handleAsteroidDestroyedWithTrail(a: Asteroid) {
        // The trail radius is 0 if metrics are missing.
        trails += FadingTrail(a.x, a.y, metrics?.rockRadius(a.size) ?: 0f)
        // This when has to cover every RockSize value, so a new size needs a sound here.
        val sound = when (a.size) {
            RockSize.LARGE -> "sfx_belt_break_lge"
            RockSize.MEDIUM -> "sfx_belt_break_med"
            RockSize.SMALL -> "sfx_belt_break_sml"
        }
        SoundManager.playSFX(sound, SoundManager.SFX_VOLUME)
    }

    /** After the outcome nothing hurts any more; before it damage passes unchanged. */
    fun applyDamageModifiers(base: Float): Pair<Float, Boolean> =
        if (retreatPhase > 0) 0f to true else base to false

    fun onEnemyDestroyed(e: EnemyShip) {
        explosions += ShipExplosion(e.x, e.y)
        SoundManager.playSFX("sfx_enemy_death", SoundManager.SFX_VOLUME)
    }

    /** The ship is lost: its explosion, sound and a heavy vibration, then the play-out. */
    fun handlePlayerDeath() {
        val s = sim ?: return
        if (deathHandled) return
        deathHandled = true
        s.loseShip()
        explosions += ShipExplosion(s.ship.x, s.ship.y)
        SoundManager.playSFX("sfx_belt_death", SoundManager.SFX_VOLUME)
        // When there is no Vibrator service, the vibration is skipped.
        context.getSystemService(Vibrator::class.java)?.vibrate(Haptics.heavyImpact())
        if (retreatPhase == 0) retreatPhase = 1
    }

    /** The cabinet ship has one life: any damage ends it. */
    fun applyVolatileShockwaveDamage(d: Float) {
        // Zero or negative amounts are ignored.
        if (d > 0f) handlePlayerDeath()
    }

    /** Draws the field on any canvas. */
    fun drawFrame(canvas: Canvas) {
        // The background is cleared even before start, so the surface never shows stale pixels.
        canvas.drawColor(BACKGROUND)
        val s = sim ?: return
        val m = metrics ?: return
        // The ring widens as it fades. At fadeTimer = FADE_SECONDS it has the trail's radius, at
        // half that value 1.5×, and at 0 twice the radius.
        for (t in trails) shapes.strokeCircle(canvas, t.x, t.y, t.radius * (2f - t.fadeTimer / FadingTrail.FADE_SECONDS), TRAIL, 2f)
        for (r in s.rocks) shapes.strokeCircle(canvas, r.x, r.y, m.rockRadius(r.size), ROCK, m.minEdge * 0.006f)
        for (p in s.shots) shapes.fillCircle(canvas, p.x, p.y, m.minEdge * 0.006f, SHOT)
        for (b in s.bullets) shapes.fillCircle(canvas, b.x, b.y, m.crystalBulletRadius, BOLT)
        s.crystal?.let { c ->
            if (c.hasBody) shapes.fillCircle(canvas, c.x, c.y, m.crystalRadius, CrystalPalette.MID)
            shapes.strokeCircle(canvas, c.x, c.y, m.crystalRadius, CrystalPalette.DEEP, m.minEdge * 0.006f)
            // The core shrinks with health; at healthFrac 0.5 it is 0.2 × crystalRadius.
            shapes.fillCircle(canvas, c.x, c.y, m.crystalRadius * 0.4f * c.healthFrac, CrystalPalette.CORE)
        }
        if (s.ship.alive) drawShip(canvas, s.ship, m)
        for (e in explosions) {
            // The ring grows from 1 to 5 ship radii as age goes from 0 to DURATION.
            val k = e.age / ShipExplosion.DURATION
            shapes.strokeCircle(canvas, e.x, e.y, m.shipRadius * (1f + 4f * k), EXPLOSION, m.minEdge * 0.008f)
        }
        // Only cascade mode draws the score.
        if (isCascade) shapes.text(canvas, "${s.score}", m.width / 2f, m.minEdge * 0.08f, m.minEdge * 0.05f, SHOT)
    }

    private fun drawShip(canvas: Canvas, ship: CabinetShip, m: CabinetMetrics) {
        // Hull points are in units of shipRadius / 1.6, so shipRadius 32 gives a unit of 20.
        val unit = m.shipRadius / 1.6f
        val c = cos(ship.heading)
        val sn = sin(ship.heading)
        canvas.save()
        canvas.translate(ship.x, ship.y)
        // The thruster is drawn in a rotated frame and then un-rotated, because the hull below is
        // rotated by hand.
        if (fingerDown && retreatPhase == 0) {
            canvas.rotate(Math.toDegrees(ship.heading.toDouble()).toFloat())
            DebugThrusterDesign01(canvas, 0f, 0.7f * unit, unit * 0.8f, shapes)
            canvas.rotate(-Math.toDegrees(ship.heading.toDouble()).toFloat())
        }
        // Each hull point is rotated by heading with cos/sin, then scaled by unit, around the
        // translated origin.
        val pts = FloatArray(CabinetShip.HULL.size * 2)
        CabinetShip.HULL.forEachIndexed { i, p ->
            pts[2 * i] = (p[0] * c - p[1] * sn) * unit
            pts[2 * i + 1] = (p[0] * sn + p[1] * c) * unit
        }
        shapes.fillPolygon(canvas, pts, SHIP)
        canvas.restore()
    }

    companion object {
        /** Seconds of the play-out after the outcome, before the hangar comes back. */
        const val PLAY_OUT_SECONDS = 2f
        /** A drag of this fraction of min-edge is a full stick. */
        const val FULL_DRAG_FRAC = 0.15f
        /**
         * Upper bound on dt in seconds, so a stall never produces a huge step.
         */
        const val MAX_FRAME = 0.05f
        /**
         * Packed ARGB colours. The literals exceed Int as Longs, and toInt keeps their bits.
         */
        private const val BACKGROUND = 0xFF05060C.toInt()
        private const val ROCK = 0xFFB0B4C0.toInt()
        private const val SHOT = 0xFFFFE040.toInt()
        private const val BOLT = 0xFFFF40B0.toInt()
        private const val SHIP = 0xFF40FF80.toInt()
        private const val TRAIL = 0x80B0B4C0.toInt()
        private const val EXPLOSION = 0xFFFF8A1E.toInt()
    }
}
