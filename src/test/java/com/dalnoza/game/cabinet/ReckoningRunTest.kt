/*
 * Plays Reckoning runs through CabinetSim and ReckoningRun frame by frame at 60 fps, from the
 * opening's seeded rocks to a crystal shot down or a ship lost. It checks what
 * ReckoningOutcomeWriter saves through PersistenceManager's shared preferences. The last two tests
 * drive the sim alone in its waves game, placing rocks near the ship to check splitting, scoring,
 * new waves and collisions.
 */
package com.dalnoza.game.cabinet

import android.content.Context
import com.dalnoza.game.data.PersistenceManager
import com.dalnoza.game.entity.Asteroid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Random

/** Runs played through [ReckoningRun] and the sim as the game screen drives them. */
@RunWith(RobolectricTestRunner::class)
class ReckoningRunTest {
    private val m = CabinetMetrics(1080f, 1920f)
    private val dt = 1f / 60f

    /**
     * The sim steps first, so run.update sees this frame's sim state.
     */
    private fun frame(sim: CabinetSim, run: ReckoningRun, firing: Boolean = false) {
        sim.update(dt, 0f, 0f, false, firing)
        run.update(dt, sim)
    }

    /**
     * Reads the same preferences file that PersistenceManager writes.
     */
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences(PersistenceManager.PREFS, Context.MODE_PRIVATE)

    private fun playToWin(isReplay: Boolean): ReckoningRun {
        val sim = CabinetSim(m, {})
        val run = ReckoningRun(m, isReplay = isReplay)
        run.begin(sim)
        assertEquals(ReckoningOpening.SEED_ROCKS, sim.rocks.size)
        var landed = false
        // justLanded may hold for a single frame, so it is latched across the whole opening.
        while (run.opening.stage != ReckoningOpening.Stage.FIGHT) {
            frame(sim, run)
            landed = landed || run.justLanded
        }
        assertTrue(landed)
        assertTrue(sim.rocks.isEmpty())
        val crystal = sim.crystal!!
        // A first run faces a crystal with a body; a replay's crystal has none.
        assertEquals(!isReplay, crystal.hasBody)
        // The ship was shoved clear of the crystal, which it now faces; three hits remain.
        assertTrue(kotlin.math.abs(sim.ship.y - crystal.y) >= ReckoningFairness.engagementRange(m) - 1f)
        // Leaves three hit points, so a short burst of fire can finish the crystal.
        crystal.damage(crystal.maxHp - 3)
        var frames = 0
        // Fires for at most 120 frames, which is 2 s.
        while (run.outcome == ReckoningRun.Outcome.RUNNING && frames++ < 120) frame(sim, run, firing = true)
        assertEquals(ReckoningRun.Outcome.WON, run.outcome)
        assertNull(sim.crystal)
        assertEquals(ReckoningRun.ENDING_TIME_SCALE, sim.timeScale)
        val p = PersistenceManager(RuntimeEnvironment.getApplication())
        // apply returns true for a finished outcome; the run's fight time is cut to whole seconds.
        assertTrue(ReckoningOutcomeWriter.apply(run.outcome, run.isReplay, run.fightSeconds.toInt(), p))
        return run
    }

    @Test
    fun aRunFromTheOpeningToTheCrystalShotDownIsWonAndWritten() {
        val run = playToWin(isReplay = false)
        assertTrue(prefs().getBoolean(PersistenceManager.KEY_RELEASED, false))
        assertTrue(prefs().getBoolean(PersistenceManager.KEY_JUST_WON, false))
        assertEquals(run.fightSeconds.toInt(), prefs().getInt(PersistenceManager.KEY_BEST_RELEASE, -1))
    }

    @Test
    fun aReplayWritesOnlyTheBestTime() {
        playToWin(isReplay = true)
        assertFalse(prefs().contains(PersistenceManager.KEY_RELEASED))
        assertFalse(prefs().contains(PersistenceManager.KEY_JUST_WON))
        assertTrue(prefs().contains(PersistenceManager.KEY_BEST_RELEASE))
    }

    @Test
    fun theBestTimeIsKeptOnlyWhenBetter() {
        val p = PersistenceManager(RuntimeEnvironment.getApplication())
        // Writing 40 and then 55 keeps 40, the lower time; 0 then replaces it.
        p.setBestReleaseSecondsIfBetter(40)
        p.setBestReleaseSecondsIfBetter(55)
        assertEquals(40, prefs().getInt(PersistenceManager.KEY_BEST_RELEASE, -1))
        p.setBestReleaseSecondsIfBetter(0)
        assertEquals(0, prefs().getInt(PersistenceManager.KEY_BEST_RELEASE, -1))
    }

    @Test
    fun aBoltOnTheShipLosesTheRunAndWritesNothing() {
        val sim = CabinetSim(m, {})
        // The ship neither moves nor fires, so the bolts reach it within 10 s of frames.
        val run = ReckoningRun(m, startPhase = 1)
        run.begin(sim)
        var frames = 0
        while (run.outcome == ReckoningRun.Outcome.RUNNING && frames++ < 60 * 10) frame(sim, run)
        assertEquals(ReckoningRun.Outcome.LOST, run.outcome)
        assertTrue(sim.over)
        assertTrue(sim.bullets.isNotEmpty())
        val p = PersistenceManager(RuntimeEnvironment.getApplication())
        assertTrue(ReckoningOutcomeWriter.apply(run.outcome, false, 10, p))
        // A lost run counts as handled yet writes no key; a running one is refused.
        assertTrue(prefs().all.isEmpty())
        assertFalse(ReckoningOutcomeWriter.apply(ReckoningRun.Outcome.RUNNING, false, 10, p))
    }

    @Test
    fun aPracticeStartBeginsAtItsPhaseAndLap() {
        val sim = CabinetSim(m, {})
        val run = ReckoningRun(m, startPhase = 3, startLap = 2)
        run.begin(sim)
        assertEquals(ReckoningOpening.Stage.FIGHT, run.opening.stage)
        // startPhase 3 lands on phase index 2 with 60% crystal health, and the fight clock starts
        // at zero.
        assertEquals(2, run.director.phaseIndex)
        assertEquals(2, run.director.lap)
        assertEquals(0.6f, sim.crystal!!.healthFrac, 0.01f)
        assertEquals(0f, run.fightSeconds)
        repeat(60 * 6) { frame(sim, run) }
        // Six seconds of fighting leave the phase where it started.
        assertEquals(2, run.director.phaseIndex)
    }

    @Test
    fun theWavesGameSplitsRocksForPointsAndBringsTheNextWave() {
        val destroyed = mutableListOf<Asteroid>()
        // The seeded Random makes the wave layout repeatable.
        val sim = CabinetSim(m, { destroyed += it }, Random(7))
        sim.update(dt, 0f, 0f, false, false)
        assertEquals(1, sim.wave)
        // Wave n spawns WAVE_BASE_ROCKS + n rocks: base + 1 now, and base + 2 once the field is
        // emptied.
        assertEquals(CabinetSim.WAVE_BASE_ROCKS + 1, sim.rocks.size)
        sim.clearField()
        // A large rock straight ahead of the ship (heading 0 faces up).
        sim.placeRock(RockSize.LARGE, sim.ship.x, sim.ship.y - m.minEdge * 0.2f, 0f, 0f)
        var frames = 0
        while (sim.score == 0 && frames++ < 60) sim.update(dt, 0f, 0f, false, true)
        assertEquals(RockSize.LARGE.points, sim.score)
        assertEquals(listOf(RockSize.LARGE), destroyed.map { it.size })
        // The large rock splits into two mediums and scores its own points once.
        assertEquals(listOf(RockSize.MEDIUM, RockSize.MEDIUM), sim.rocks.map { it.size })
        sim.shatterField()
        // shatterField empties the field without scoring.
        assertEquals(RockSize.LARGE.points, sim.score)
        sim.update(dt, 0f, 0f, false, false)
        assertEquals(2, sim.wave)
        assertEquals(CabinetSim.WAVE_BASE_ROCKS + 2, sim.rocks.size)
        assertTrue(sim.rocks.all { it.size == RockSize.LARGE })
    }

    @Test
    fun aSmallRockLeavesNothingAndARockOnTheShipEndsIt() {
        val sim = CabinetSim(m, {})
        sim.setWavesSuspended(true)
        sim.placeRock(RockSize.SMALL, sim.ship.x, sim.ship.y - m.minEdge * 0.2f, 0f, 0f)
        var frames = 0
        // A small rock scores but leaves no pieces.
        while (sim.rocks.isNotEmpty() && frames++ < 60) sim.update(dt, 0f, 0f, false, true)
        assertEquals(RockSize.SMALL.points, sim.score)
        assertTrue(sim.rocks.isEmpty())
        // A large rock placed 0.05 of minEdge to the side overlaps the ship and ends the run in
        // one frame.
        sim.placeRock(RockSize.LARGE, sim.ship.x + m.minEdge * 0.05f, sim.ship.y, 0f, 0f)
        sim.update(dt, 0f, 0f, false, false)
        assertTrue(sim.over)
        assertFalse(sim.ship.alive)
    }
}
