package motion

/** Easing helpers for motion. */
object DistanceHelper {
    /** Moves [c] by the step from [b] toward [a] scaled by [t]: `lerp(to, from, t, from)` eases from→to. */
    fun lerp(a: Float, b: Float, t: Float, c: Float): Float = c + (a - b) * t
}
