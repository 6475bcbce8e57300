/*
 * Checks SoundManager against Robolectric's audio shadows, with each test starting from init on
 * the test application and ending with release. Sound effects are posted to SoundManager's
 * handler, so a test idles that looper before reading the playbacks the shadow pool recorded.
 * Music runs on shadow MediaPlayers, where the reported media duration and the time advanced on
 * the main looper decide when a one-shot track ends.
 */
package com.dalnoza.game.core

import android.media.MediaPlayer
import android.os.Looper
import com.dalnoza.game.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Robolectric's SoundPool and MediaPlayer shadows stand in for the audio device. */
@RunWith(RobolectricTestRunner::class)
class SoundManagerTest {
    @Before
    fun setUp() = SoundManager.init(RuntimeEnvironment.getApplication())

    /**
     * The track test already calls release itself, so in that test release runs twice in a row.
     */
    @After
    fun tearDown() = SoundManager.release()

    /**
     * Playback requests are queued rather than run inline, and idling the handler's looper runs
     * all of them so the asserts that follow can see their effects.
     */
    private fun idleSound() = shadowOf(SoundManager.handler!!.looper).idle()

    @Test
    fun aSoundPlaysOnceLoadedAndAtOnceAfterThat() {
        val pool = shadowOf(SoundManager.pool!!)
        SoundManager.playSFX("sfx_launch", 0.5f)
        idleSound()
        // The pool has not reported the resource loaded yet, so the first request has played
        // nothing.
        assertTrue(pool.getResourcePlaybacks(R.raw.sfx_launch).isEmpty())
        // The pool reports the load: PlaySoundTask mode 1 plays it.
        pool.notifyResourceLoaded(R.raw.sfx_launch, true)
        idleSound()
        // The one waiting request plays once, keeping the 0.5 volume it was queued with.
        assertEquals(0.5f, pool.getResourcePlaybacks(R.raw.sfx_launch).single().leftVolume)
        // Loaded now: PlaySoundTask mode 0 plays it straight away.
        SoundManager.playSFX("sfx_launch", 0.25f)
        idleSound()
        // Both playbacks are kept in order, and the right channel carries the requested volume
        // just as the left did.
        assertEquals(listOf(0.5f, 0.25f), pool.getResourcePlaybacks(R.raw.sfx_launch).map { it.rightVolume })
        // An unknown name has no resource, and the only check is that the call does not throw.
        SoundManager.playSFX("no_such_sound", 1f)
    }

    @Test
    fun weaponVolumeIsZeroWithoutItsSound() {
        assertEquals(SoundManager.SFX_VOLUME, SoundManager.getWeaponSfxVolume("oblivion_beam"))
        // A weapon without its own sound gets volume 0, not the default SFX_VOLUME.
        assertEquals(0f, SoundManager.getWeaponSfxVolume("railgun"))
    }

    @Test
    fun aTrackPlayedOnceIsReleasedWhenItEndsAndReleaseFreesThePool() {
        // Every track reports 200 ms of media with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { p, _ -> players += p }
        SoundManager.playTrack(R.raw.bgm_boss, false)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.single()).state)
        // Advancing 300 ms passes the 200 ms end, so the non-looping track completes and its
        // player is released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.single()).state)
        SoundManager.playTrack(R.raw.bgm_dalnoza_hangar, true)
        // The looping track is still playing until release, which ends its player and clears the
        // pool.
        SoundManager.release()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.last()).state)
        assertNull(SoundManager.pool)
    }
}
