package com.dalnoza.game.hangar

/** Readable two‑sided store card text (px), derived from tile size. */
object StoreTextSizes {
    /** Body text on FRONT cards. */
    fun frontBody(tileSize: Float): Float = (tileSize * 0.16f).coerceIn(13f, 22f)

    /**
     * Title text on FRONT cards; tile 100 gives 17px, clamped to 14–24px.
     */
    fun frontTitle(tileSize: Float): Float = (tileSize * 0.17f).coerceIn(14f, 24f)

    /** Body text on BACK cards. */
    fun backEffect(tileSize: Float): Float = frontBody(tileSize)

    /**
     * Back text reuses front sizes, so both sides match.
     */
    fun backNext(tileSize: Float): Float = frontBody(tileSize)

    fun backDetail(tileSize: Float): Float = frontBody(tileSize)

    fun backTitle(tileSize: Float): Float = frontTitle(tileSize)

    /** Vertical pitch between wrapped lines. */
    fun lineStep(tileSize: Float): Float = backEffect(tileSize) * 1.35f
}
