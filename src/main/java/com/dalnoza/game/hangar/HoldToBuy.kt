package com.dalnoza.game.hangar

// Purchase-hold timing for one tile. Render code polls [progress], input code
// calls [cancel] when the hold is abandoned.
class HoldToBuy(private val thresholdSeconds: Float = DEFAULT_THRESHOLD_SECONDS) {
    companion object {
        // Holds no longer than this count as taps and never show the ramp.
        const val TAP_SECONDS = 0.25f
        const val DEFAULT_THRESHOLD_SECONDS = 1.0f
        fun isTap(heldSeconds: Float): Boolean = heldSeconds <= TAP_SECONDS
    }

    /**
     * -1 means no hold; a non-negative value is the held tile.
     */
    var index = -1
        private set
    private var elapsed = 0f

    val isActive: Boolean get() = index >= 0

    /**
     * Restarting, even on another tile, discards the previous hold's time.
     */
    fun start(tileIndex: Int) {
        index = tileIndex
        elapsed = 0f
    }

    // 0 while no hold is active, otherwise the time held so far.
    val heldSeconds: Float get() = if (isActive) elapsed else 0f

    // Ramp progress 0..1; stays 0 until the hold outlasts [TAP_SECONDS].
    val progress: Float
        get() {
            if (!isActive || elapsed <= TAP_SECONDS) return 0f
            // With the default 1.0 s threshold, 0.625 s held gives 0.375 / 0.75 = 0.5.
            return ((elapsed - TAP_SECONDS) / (thresholdSeconds - TAP_SECONDS)).coerceIn(0f, 1f)
        }

    // True from the moment the ramp starts.
    val isFilling: Boolean get() = progress > 0f

    // Advances by [deltaTime]; returns true on the frame the threshold is
    // crossed and resets, so the caller can commit the buy once.
    fun advance(deltaTime: Float): Boolean {
        if (!isActive) return false
        elapsed += deltaTime
        if (elapsed < thresholdSeconds) return false
        // Reset before returning true, so later frames return false until start is called again.
        cancel()
        return true
    }

    fun cancel() {
        index = -1
        elapsed = 0f
    }
}
