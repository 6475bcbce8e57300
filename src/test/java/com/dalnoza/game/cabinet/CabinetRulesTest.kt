/*
 * Checks the cabinet rules as plain unit tests. It covers the ReckoningDirector's phase ladder,
 * lulls, laps and step cap, and the fairness bounds each bullet pattern keeps on portrait, small
 * landscape and wide landscape screens. It also covers forEachTick's window, the ship's speed cap,
 * drag and wrapping, and crystal contact.
 */
package com.dalnoza.game.cabinet

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the Reckoning and the waves game rest on. */
class CabinetRulesTest {
    private val m = CabinetMetrics(1080f, 1920f)
    private val screens = listOf(m, CabinetMetrics(800f, 600f), CabinetMetrics(2400f, 1080f))

    @Test
    fun theDirectorClimbsTheLadderWithALullOnEveryPhaseChange() {
        val d = ReckoningDirector(m, ReckoningDirector.DEFAULT_PATTERNS)
        assertEquals(listOf("pulse", "volley", "windmill", "curtain", "shatter"), ReckoningDirector.DEFAULT_PATTERNS.map { it.name })
        // Full health is phase 0 and zero health is the last phase, 4; health above 1 still reads
        // as phase 0.
        assertEquals(0, d.phaseFor(1f))
        assertEquals(1, d.phaseFor(d.healthForPhase(2)))
        assertEquals(4, d.phaseFor(0f))
        assertEquals(0, d.phaseFor(1.5f))
        // The first lull emits nothing, even past its end within one frame.
        var emitted = 0
        repeat(100) { emitted += d.update(0.05f, 0f, 0f, 1f).size }
        assertEquals(0, emitted)
        assertFalse(d.inLull)
        repeat(40) { emitted += d.update(0.05f, 0f, 0f, 1f).size }
        assertTrue(emitted > 0)
        // Health falling into the next band starts a new lull on that pattern.
        assertTrue(d.update(0.05f, 0f, 0f, 0.7f).isEmpty())
        assertEquals(1, d.phaseIndex)
        assertTrue(d.inLull)
        assertEquals(ReckoningDirector.MAX_STEP, d.lullElapsed, 1e-4f)
    }

    @Test
    fun lapsTightenThePatternsAndLongFramesAreCapped() {
        val d = ReckoningDirector(m, ReckoningDirector.DEFAULT_PATTERNS)
        assertEquals(1, d.lap)
        assertEquals(1f, d.tighten)
        d.update(10f, 0f, 0f, 1f)
        assertEquals(ReckoningDirector.MAX_STEP, d.elapsed)
        // Just over ESCALATION_SECONDS of 0.05 s steps moves the director to lap 2, where tighten
        // is 0.75.
        repeat((ReckoningDirector.ESCALATION_SECONDS / 0.05f).toInt() + 1) { d.update(0.05f, 0f, 0f, 1f) }
        assertEquals(2, d.lap)
        assertEquals(0.75f, d.tighten)
        // Phase 9 is clamped to the last phase, 4. Lap 3 gives tighten 0.75 squared, 0.5625, and
        // the restart opens with a lull.
        d.startAtPhase(9, lap = 3)
        assertEquals(4, d.phaseIndex)
        assertEquals(0.5625f, d.tighten, 1e-6f)
        assertTrue(d.inLull)
    }

    @Test
    fun everyPatternKeepsTheFairnessBounds() {
        for (screen in screens) for (p in ReckoningDirector.DEFAULT_PATTERNS) {
            for (lap in 1..ReckoningFairness.FAIR_LAPS) {
                // tighten is TIGHTEN_PER_LAP raised to lap - 1, which matches the lap-2 value of
                // 0.75 above. Every fair lap must keep the minimum spacing at or above the
                // screen's floor.
                val tighten = Math.pow(ReckoningDirector.TIGHTEN_PER_LAP.toDouble(), lap - 1.0).toFloat()
                assertTrue("${p.name} spacing lap $lap", p.minSpacing(screen, tighten) >= ReckoningFairness.spacingFloor(screen))
            }
            val escalated = Math.pow(ReckoningDirector.TIGHTEN_PER_LAP.toDouble(), ReckoningFairness.ESCALATED_LAP - 1.0).toFloat()
            val peak = p.peakDensity(screen, escalated)
            assertTrue("${p.name} density $peak", peak <= ReckoningFairness.DENSITY_CEILING)
            // What emit puts in the air never exceeds the peak density it reports.
            val alive = mutableListOf<CabinetBullet>()
            var most = 0
            var t = 0f
            // Runs 400 steps of 0.05 s. Bullets age first, expired ones are removed, then this
            // step's emission is added, so most records the largest set alive at once.
            while (t < 20f) {
                alive.forEach { it.life -= 0.05f }
                alive.removeAll { it.life <= 0f }
                alive += p.emit(t, 0.05f, escalated, screen, screen.width / 2f, screen.height)
                most = maxOf(most, alive.size)
                t += 0.05f
            }
            assertTrue("${p.name} emits $most of $peak", most in 1..peak.toInt())
        }
    }

    @Test
    fun forEachTickCoversTheHalfOpenWindowOnce() {
        fun ticks(t: Float, dt: Float, interval: Float) = mutableListOf<Int>().also { out -> forEachTick(t, dt, interval) { k, _ -> out += k } }
        // The window is [t, t + dt): 0.09 to 0.14 holds only tick 1 at 0.1, while 0 to 0.25
        // includes tick 0 at its start.
        assertEquals(listOf(1), ticks(0.09f, 0.05f, 0.1f))
        assertEquals(listOf(0, 1, 2), ticks(0f, 0.25f, 0.1f))
        // The window from -0.5 to 0.05 reports only tick 0; no negative tick is reported.
        assertEquals(listOf(0), ticks(-0.5f, 0.55f, 0.1f))
        assertEquals(emptyList<Int>(), ticks(0f, 1f, 0f))
        assertEquals(emptyList<Int>(), ticks(0f, 0f, 0.1f))
        assertEquals(crossingLife(CabinetMetrics(800f, 600f), 250f), 4f, 1e-4f)
    }

    @Test
    fun theShipIsCappedSlowsUnderDragAndWraps() {
        val ship = CabinetShip(m)
        repeat(600) { ship.update(1f / 60f, 1f, 1f, true) }
        assertEquals(m.topSpeed, ship.speed(), m.topSpeed * 0.01f)
        assertTrue(ship.speed() <= m.topSpeed * 1.0001f)
        val before = ship.speed()
        ship.update(0.1f, 0f, 0f, false)
        assertEquals(before - m.drag * 0.1f, ship.speed(), 0.5f)
        repeat(300) { ship.update(0.1f, 0f, 0f, false) }
        assertEquals(0f, ship.speed())
        ship.reset()
        ship.x = m.width - 1f
        ship.vx = m.topSpeed
        // Starting one pixel from the right edge at top speed, a 0.1 s step crosses the edge and
        // comes back near the left.
        ship.update(0.1f, 0f, 0f, true)
        assertTrue(ship.x < m.topSpeed * 0.1f)
        // wrappedDelta takes the short way across the edge: from width - 1 to 1 it gives +2, not 2
        // - width.
        assertEquals(2f, m.wrappedDelta(1f, m.width - 1f, m.width), 1e-3f)
    }

    @Test
    fun onlyACrystalWithABodyHurtsTheShip() {
        for (hasBody in listOf(false, true)) {
            val sim = CabinetSim(m, {})
            sim.setWavesSuspended(true)
            sim.placeCrystal(CabinetCrystal(sim.ship.x, sim.ship.y, 10, hasBody))
            sim.update(1f / 60f, 0f, 0f, false, false)
            assertEquals(hasBody, sim.over)
        }
    }
}
