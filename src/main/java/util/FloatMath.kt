package util

/** Float helpers shared by the cabinet and the hangar. */
object FloatMath {
    /** [v] held inside [lo]..[hi]. */
    fun clamp(v: Float, lo: Float, hi: Float): Float = if (v < lo) lo else if (v > hi) hi else v
}
