/*
 * Steps the cabinet's field once per frame. update moves the ship, fires when the cooldown allows,
 * moves rocks, shots and bolts, expires old ones and resolves shot hits; then it checks the ship
 * and starts a wave once the field is clear. The setters let a caller script the field by freezing
 * rocks, suspending waves, turning scoring off or ending input. onAsteroidDestroyed hears of every
 * rock removed, whether shot or shattered. All distances are measured on the wrapping field, so
 * objects near opposite edges count as close.
 */
package com.dalnoza.game.cabinet

import com.dalnoza.game.entity.Asteroid
import com.dalnoza.game.entity.Projectile
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import java.util.Random

/**
 * The cabinet's field: the ship, its shots, the rocks, the hostile bolts and the crystal.
 * Rocks and shots wrap round the field; waves of large rocks drift in while waves are on.
 */
class CabinetSim(
    private val m: CabinetMetrics,
    private val onAsteroidDestroyed: (Asteroid) -> Unit,
    private val random: Random = Random(),
) {
    val ship = CabinetShip(m)
    val rocks = mutableListOf<Asteroid>()
    val shots = mutableListOf<Projectile>()
    val bullets = mutableListOf<CabinetBullet>()
    var crystal: CabinetCrystal? = null
        private set
    var over = false
        private set
    /**
     * Multiplies each frame's time, so 0.5 halves motion, life loss and the fire rate alike.
     */
    var timeScale = 1f
    var score = 0
        private set
    var wave = 0
        private set

    private var wavesSuspended = false
    private var scores = true
    private var rocksFrozen = false
    private var inputEnded = false
    /**
     * Seconds until the next shot may fire. It keeps falling while not firing, so the first shot
     * after a pause leaves at once.
     */
    private var fireCooldown = 0f

    fun clearField() { rocks.clear(); shots.clear(); bullets.clear() }
    fun setWavesSuspended(b: Boolean) { wavesSuspended = b }
    fun setScores(b: Boolean) { scores = b }
    fun setRocksFrozen(b: Boolean) { rocksFrozen = b }
    fun placeRock(size: RockSize, x: Float, y: Float, vx: Float, vy: Float) { rocks += Asteroid(size, x, y, vx, vy) }
    fun placeCrystal(c: CabinetCrystal) { crystal = c }
    fun shatterCrystal() { crystal = null }
    fun placeShip(x: Float, y: Float) { ship.x = x; ship.y = y }
    fun endRun() { inputEnded = true }
    fun addHostileBullet(b: CabinetBullet) { bullets += b }
    fun loseShip() { over = true; ship.alive = false }

    /** Destroys every rock without scoring. */
    fun shatterField() {
        // The list is copied and cleared before the callbacks run, so each callback sees the field
        // already empty.
        val all = rocks.toList()
        rocks.clear()
        all.forEach(onAsteroidDestroyed)
    }

    fun update(rawDt: Float, stickX: Float, stickY: Float, hasInput: Boolean, firing: Boolean) {
        val dt = rawDt * timeScale
        // Steering and firing stop once input is ended or the ship is lost, but the field keeps
        // moving.
        val steering = hasInput && !inputEnded && !over
        ship.update(dt, stickX, stickY, steering)
        fireCooldown -= dt
        if (firing && !inputEnded && !over && fireCooldown <= 0f) {
            fireCooldown = FIRE_INTERVAL
            // Heading 0 points up the screen (dx = sin, dy = -cos), so a heading of pi/2 fires
            // along +x.
            val dx = sin(ship.heading)
            val dy = -cos(ship.heading)
            shots += Projectile(ship.x, ship.y, dx * m.shotSpeed, dy * m.shotSpeed, SHOT_LIFE)
        }
        if (!rocksFrozen) for (r in rocks) { r.x = wrap(r.x + r.vx * dt, m.width); r.y = wrap(r.y + r.vy * dt, m.height) }
        for (s in shots) { s.x = wrap(s.x + s.vx * dt, m.width); s.y = wrap(s.y + s.vy * dt, m.height); s.life -= dt }
        // Bolts do not wrap: they fly straight on and go only when their life runs out.
        for (b in bullets) { b.x += b.vx * dt; b.y += b.vy * dt; b.life -= dt }
        // Expiry comes before the hit tests, so a shot on its last frame cannot hit.
        shots.removeAll { it.life <= 0f }
        bullets.removeAll { it.life <= 0f }
        hitRocksAndCrystal()
        if (!over) checkShip()
        // An empty field starts the next wave, even on the very first update, unless waves are
        // suspended.
        if (!wavesSuspended && rocks.isEmpty()) nextWave()
    }

    private fun hitRocksAndCrystal() {
        val shotIter = shots.iterator()
        while (shotIter.hasNext()) {
            val s = shotIter.next()
            // Each shot hits at most one target, and rocks are tested before the crystal; among
            // rocks, the first in reach in list order wins.
            val rock = rocks.firstOrNull { distance(s.x, s.y, it.x, it.y) < m.rockRadius(it.size) }
            if (rock != null) {
                shotIter.remove()
                rocks.remove(rock)
                if (scores) score += rock.size.points
                // Where size.next is null, no halves appear. Otherwise, a rock moving (10, 0)
                // splits into halves moving (12, 5) and (12, -5).
                rock.size.next?.let { n ->
                    // The two halves fly apart across the rock's own heading.
                    rocks += Asteroid(n, rock.x, rock.y, rock.vx * 1.2f - rock.vy * 0.5f, rock.vy * 1.2f + rock.vx * 0.5f)
                    rocks += Asteroid(n, rock.x, rock.y, rock.vx * 1.2f + rock.vy * 0.5f, rock.vy * 1.2f - rock.vx * 0.5f)
                }
                onAsteroidDestroyed(rock)
                continue
            }
            val c = crystal
            // Shots damage the crystal whether or not it has a body. A dead crystal stays in place
            // but no longer stops shots.
            if (c != null && c.alive && distance(s.x, s.y, c.x, c.y) < m.crystalRadius) {
                shotIter.remove()
                c.damage(1)
            }
        }
    }

    private fun checkShip() {
        // A bolt's reach is its two radii alone, whereas rocks and the crystal add shipRadius to
        // their own.
        val boltReach = m.crystalBulletHitRadius + m.crystalBulletRadius
        val c = crystal
        val hit = bullets.any { distance(it.x, it.y, ship.x, ship.y) < boltReach } ||
            rocks.any { distance(it.x, it.y, ship.x, ship.y) < m.rockRadius(it.size) + m.shipRadius } ||
            (c != null && c.hasBody && distance(c.x, c.y, ship.x, ship.y) < m.crystalRadius + m.shipRadius)
        if (hit) loseShip()
    }

    /** The next wave: one more large rock than the last, drifting in from the edges. */
    private fun nextWave() {
        wave++
        repeat(WAVE_BASE_ROCKS + wave) {
            val onVertical = random.nextBoolean()
            // Rocks start on the left or top edge only; since the field wraps, these are also the
            // right and bottom edges.
            val x = if (onVertical) 0f else random.nextFloat() * m.width
            val y = if (onVertical) random.nextFloat() * m.height else 0f
            val angle = random.nextFloat() * 2f * Math.PI.toFloat()
            // Speed runs from 6% to 14% of the shorter edge, in any direction.
            val speed = m.minEdge * (0.06f + random.nextFloat() * 0.08f)
            placeRock(RockSize.LARGE, x, y, cos(angle) * speed, sin(angle) * speed)
        }
    }

    private fun distance(ax: Float, ay: Float, bx: Float, by: Float): Float =
        hypot(m.wrappedDelta(ax, bx, m.width), m.wrappedDelta(ay, by, m.height))

    /**
     * The double modulo maps negative values into [0, extent) too; for example, -5 on an extent of
     * 100 gives 95.
     */
    private fun wrap(v: Float, extent: Float): Float = ((v % extent) + extent) % extent

    companion object {
        const val FIRE_INTERVAL = 0.2f
        const val SHOT_LIFE = 0.9f
        const val WAVE_BASE_ROCKS = 3
    }
}
