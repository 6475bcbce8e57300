/*
 * Keeps one shared sound set-up from init to release. init replaces any earlier pool and thread,
 * and playSFX loads a raw sound by name on first use and plays it once loaded. playTrack keeps at
 * most one music player alive. Effects are played by tasks posted to the handler on the "sound"
 * thread. A play requested while its sample loads is held in pendingVolume, and the load listener
 * posts it.
 */
package com.dalnoza.game.core

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Handler
import android.os.HandlerThread

/**
 * The game's sound: short effects through one [SoundPool], whose plays run on a background
 * handler, and one [MediaPlayer] at a time for music.
 */
@SuppressLint("StaticFieldLeak")
object SoundManager {
    /** Volume of every sound effect. */
    const val SFX_VOLUME = 0.8f

    /**
     * Held as the application context, so this object does not keep an activity alive.
     */
    private var context: Context? = null
    internal var pool: SoundPool? = null
        private set
    internal var handler: Handler? = null
        private set
    private var player: MediaPlayer? = null

    /** Pool sample id per raw resource, and the volume each sound still loading is to play at. */
    private val sampleIds = HashMap<Int, Int>()
    /**
     * Sample ids whose load reported success.
     */
    private val loaded = HashSet<Int>()
    /**
     * Several requests while one sample loads keep only the latest volume, so the sample plays
     * once.
     */
    private val pendingVolume = HashMap<Int, Float>()

    /** Sets the sound up afresh, releasing what an earlier activity set up. */
    fun init(context: Context) {
        release()
        this.context = context.applicationContext
        val thread = HandlerThread("sound").apply { start() }
        val h = Handler(thread.looper)
        handler = h
        // Ids from a released pool mean nothing to the new one, so all three collections start
        // empty.
        sampleIds.clear(); loaded.clear(); pendingVolume.clear()
        pool = SoundPool.Builder()
            .setMaxStreams(8)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
            .build()
            .apply {
                setOnLoadCompleteListener { p, sampleId, status ->
                    val volume = pendingVolume.remove(sampleId)
                    // Status 0 means a successful load. On any other status, the sample is not
                    // marked loaded and nothing plays.
                    if (status == 0) {
                        loaded += sampleId
                        if (volume != null) h.post(PlaySoundTask(p, sampleId, volume, volume, 1))
                    }
                }
            }
    }

    private fun rawId(name: String): Int {
        // 0 is also getIdentifier's "not found" value, so callers treat a missing context and a
        // missing sound alike.
        val c = context ?: return 0
        return c.resources.getIdentifier(name, "raw", c.packageName)
    }

    /** Plays `raw/<name>`, loading it first when it is not loaded yet. */
    fun playSFX(name: String, volume: Float) {
        val p = pool ?: return
        val h = handler ?: return
        val res = rawId(name)
        if (res == 0) return
        val sampleId = sampleIds[res]
        when {
            sampleId == null -> {
                // The first request starts the load and parks its volume, and the load listener
                // plays it.
                val id = p.load(context, res, 1)
                sampleIds[res] = id
                pendingVolume[id] = volume
            }
            // Loaded samples are posted to the sound thread rather than played on the caller's.
            sampleId in loaded -> h.post(PlaySoundTask(p, sampleId, volume, volume, 0))
            else -> pendingVolume[sampleId] = volume
        }
    }

    /** The effect volume for `raw/sfx_weapon_<weaponId>`, 0 where there is no such sound. */
    fun getWeaponSfxVolume(weaponId: String): Float =
        if (rawId("sfx_weapon_$weaponId") != 0) SFX_VOLUME else 0f

    /** Plays a sound that was loaded before. */
    @JvmStatic
    fun playSound(pool: SoundPool, id: Int, l: Float, r: Float) {
        // Plays at priority 1, with no loop, at normal rate.
        pool.play(id, l, r, 1, 0, 1f)
    }

    /** Plays a sound the pool has just reported loaded. */
    @JvmStatic
    fun playPoolSound(pool: SoundPool, id: Int, l: Float, r: Float) {
        playSound(pool, id, l, r)
    }

    /** Plays the track [res], looping or once; a track that can't be opened plays nothing. */
    fun playTrack(res: Int, looping: Boolean) {
        // Any previous track is stopped and released first, so only one player exists.
        stopMusic()
        val c = context ?: return
        val mp = MediaPlayer.create(c, res) ?: return
        mp.isLooping = looping
        // Looping tracks never complete, so only one-shot tracks get a completion listener.
        if (!looping) mp.setOnCompletionListener(CompletionListener())
        mp.start()
        player = mp
    }

    fun stopMusic() {
        player?.let { it.stop(); it.release() }
        player = null
    }

    /** A track played once has ended: its player is released. */
    @JvmStatic
    fun onTrackCompleted(mp: MediaPlayer) {
        mp.release()
        // The identity check means a player that finished after a newer track took over does not
        // clear the newer one.
        if (player === mp) player = null
    }

    @JvmStatic
    fun release() {
        stopMusic()
        pool?.release()
        pool = null
        // quitSafely lets messages already due run before the sound thread stops.
        handler?.looper?.quitSafely()
        handler = null
    }
}
