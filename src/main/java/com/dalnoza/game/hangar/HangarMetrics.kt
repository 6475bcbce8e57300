/*
 * Converts x positions between screen, room and content space for paged rooms, and spaces stools
 * evenly within a room. roomWidth picks the width, and the origin helpers fall back to screen
 * width when it is not positive. They then center the room on screen and subtract the page scroll
 * offset.
 */
package com.dalnoza.game.hangar

object HangarMetrics {
    const val STOOL_COUNT = 8
    const val ADJACENT_ROOMS_MIN_SW_DP = 600

    /**
     * An unset screen, or a smallest width under 600 dp, uses the full screen width; wider screens
     * clamp the content width to 1..screenWidth.
     */
    fun roomWidth(screenWidth: Float, contentWidth: Float, smallestScreenWidthDp: Int): Float = when {
        screenWidth <= 0f || smallestScreenWidthDp < ADJACENT_ROOMS_MIN_SW_DP -> screenWidth
        else -> contentWidth.coerceIn(1f, screenWidth)
    }

    fun roomOriginX(roomWidth: Float, screenWidth: Float, pageScrollOffset: Float): Float {
        val visibleRoomWidth = effectiveRoomWidth(roomWidth, screenWidth)
        return (screenWidth - visibleRoomWidth) / 2f - pageScrollOffset
    }

    fun toRoomX(screenX: Float, roomWidth: Float, screenWidth: Float, pageScrollOffset: Float): Float =
        screenX - roomOriginX(roomWidth, screenWidth, pageScrollOffset)

    fun viewportX(currentPage: Int, pageScrollOffset: Float, roomWidth: Float, screenWidth: Float): Float =
        effectiveRoomWidth(roomWidth, screenWidth) * currentPage -
            roomOriginX(roomWidth, screenWidth, pageScrollOffset)

    /**
     * Stool 0 sits at the left padding of 10; a width of 920 gives spacing 900/9 = 100, so stool 3
     * lands at 310.
     */
    fun stoolCenterX(roomWidth: Float, stool: Int): Float {
        val padding = 10f
        val spacing = (roomWidth - padding - padding) / (STOOL_COUNT + 1)
        return padding + spacing * stool
    }

    fun contentXInRoom(contentX: Float, roomWidth: Float, screenWidth: Float): Float =
        toRoomX(contentX, roomWidth, screenWidth, 0f)

    fun effectiveRoomWidth(roomWidth: Float, screenWidth: Float): Float =
        roomWidth.takeIf { it > 0f } ?: screenWidth
}
