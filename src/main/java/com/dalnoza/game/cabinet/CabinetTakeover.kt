package com.dalnoza.game.cabinet

/**
 * The attract-mode takeover glitch of the cabinet.
 *
 * Every [CYCLE_MS] the screen is taken over for an episode of [EPISODE_MS] with horizontal tear
 * bands, slips and ghosts on each cabinet surface. It is pure, stateless and clock-driven, so
 * the same time always yields the same deformation.
 *
 * Outside an episode every value is neutral.
 */
internal object CabinetTakeover {

    // Every 3700 ms, an episode of 340 ms.
    const val CYCLE_MS = 3_700L
    const val EPISODE_MS = 340L

    /** Discrete snap cadence of the deformation. */
    const val STEP_MS = 55L

    /** The band slips at most this fraction of the extent. */
    const val SLIP_FRAC = 0.02f

    /** Ghost displacement, as a fraction of the extent, at intensity 1. */
    const val GHOST_FRAC = 0.13f

    /** Fraction of the episode spent holding full intensity before the decay. */
    const val HOLD_FRAC = 0.4f

    // Cabinet surfaces.
    const val CRT = 1
    const val MARQUEE = 2
    const val BOARD = 3
    const val MENU = 4

    /** Most tear bands a surface can show at once. */
    const val MAX_BANDS = 2

    /** Number of tear bands on a surface: none outside an episode, else one or two. */
    fun bandCount(timeMs: Long, surface: Int): Int {
        if (!isGlitching(timeMs)) return 0
        // Noise above 0.35 covers about 32% of the range, so roughly a third of steps show two
        // bands.
        return if (noise(timeMs, surface * SURFACE_STRIDE + 2) > 0.35f) 2 else 1
    }

    fun bandHeightFrac(timeMs: Long, surface: Int, index: Int): Float {
        // Channels 3 + 2i and 4 + 2i interleave top and height per band, staying inside the
        // surface's stride.
        val v = (noise(timeMs, surface * SURFACE_STRIDE + 4 + index * 2) + 1f) * 0.5f
        return BAND_MIN_FRAC + v * (BAND_MAX_FRAC - BAND_MIN_FRAC)
    }

    fun bandTopFrac(timeMs: Long, surface: Int, index: Int): Float {
        val v = (noise(timeMs, surface * SURFACE_STRIDE + 3 + index * 2) + 1f) * 0.5f
        val h = bandHeightFrac(timeMs, surface, index)
        // Scaling by (1 - h) keeps top + height at 1 or below, so a band never runs past the
        // surface.
        return (v * (1f - h)).coerceIn(0f, 1f)
    }

    const val BAND_MIN_FRAC = 0.02f
    const val BAND_MAX_FRAC = 0.055f

    /**
     * The horizontal shift of a surface slice: a signed noise sample scaled by the episode
     * intensity, the extent and [SLIP_FRAC].
     */
    fun slip(timeMs: Long, extent: Float, surface: Int): Float {
        val intensity = intensity(timeMs)
        val n = noise(timeMs, surface * SURFACE_STRIDE)
        return n * intensity * extent * SLIP_FRAC
    }

    /**
     * The ghost displacement: [GHOST_FRAC] of the extent at full intensity, signed by a
     * per-surface noise sample.
     */
    fun ghost(timeMs: Long, extent: Float, surface: Int): Float {
        val n = noise(timeMs, surface * SURFACE_STRIDE + 1)
        // Only the sign of the noise is used, so the magnitude depends on intensity alone. A zero
        // sample counts as positive.
        return intensity(timeMs) * extent * GHOST_FRAC * (if (n < 0f) -1f else 1f)
    }

    /**
     * The episode intensity in `[0,1]`: 0 outside the episode, full intensity during the hold,
     * then a linear decay to 0.
     */
    fun intensity(timeMs: Long): Float {
        val p = wrap(timeMs, CYCLE_MS)
        if (p >= EPISODE_MS) return 0f
        val x = p.toFloat() / EPISODE_MS.toFloat()
        // With EPISODE_MS 340 and HOLD_FRAC 0.4, p up to 136 gives 1. At p = 238, x = 0.7 gives
        // 0.5, and p = 339 gives about 0.005.
        if (x <= HOLD_FRAC) return 1f
        return (1f - (x - HOLD_FRAC) / (1f - HOLD_FRAC)).coerceIn(0f, 1f)
    }

    /** True while a takeover episode is active. */
    fun isGlitching(timeMs: Long): Boolean = intensity(timeMs) > 0f

    /**
     * Kotlin's % keeps the dividend's sign, so the extra +m and % m map negative times into [0,
     * m). For example, wrap(-1, 3700) gives 3699.
     */
    private fun wrap(v: Long, m: Long): Long = ((v % m) + m) % m

    /** Deterministic noise in `[-1,1]`, constant within each [STEP_MS] step, per channel. */
    fun noise(timeMs: Long, channel: Int): Float {
        // Wrapping the step index by STEP_SPAN first keeps toInt() from truncating large times.
        // The Int multiply may overflow and wrap, which only scrambles the bucket. Channel is
        // added after, so channels share a step.
        val bucket = (wrap(timeMs / STEP_MS, STEP_SPAN).toInt() * 0x9E3779B1.toInt()) + channel
        val h = mix(bucket)
        // The low 16 bits run from 0 to 65535, and dividing by 32767.5 gives 0 to 2, so the result
        // spans exactly -1 to 1.
        return ((h and 0xFFFF) / 32767.5f) - 1f
    }

    private fun mix(h0: Int): Int {
        var h = h0
        // Xor-shifts and multiplies spread neighbouring buckets across all bits, so channels one
        // apart give unrelated samples.
        h = h xor (h ushr 16)
        h *= -0x7A143595
        h = h xor (h ushr 13)
        h *= -0x3D4D51CB
        h = h xor (h ushr 16)
        return h
    }

    // Modulus for the discrete glitch step bucket.
    private const val STEP_SPAN = 100_003L
    // Channel spacing between surfaces, so surface channels differ.
    private const val SURFACE_STRIDE = 101
}
