/*
 * Checks the hangar's pure layout and input helpers with worked numbers: gesture thresholds, room
 * and viewport geometry, the hold-to-buy timer, sign flicker and store text sizes. Each helper
 * takes plain numbers and returns a Boolean, a Float or new timer state, so no device or view is
 * needed.
 */
package com.dalnoza.game.hangar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.sin

class HangarRulesTest {
    @Test
    fun gesturesStartSwipesAndDragsAndBoundTheDrift() {
        // The threshold is strict and ignores sign: -11 passes a threshold of 10, but exactly 10
        // does not.
        assertTrue(HangarGestures.startsPageSwipe(-11f, 100f, 10f))
        assertFalse(HangarGestures.startsPageSwipe(10f, 0f, 10f))
        // A drag needs the second value past the threshold while the first is not. Both past it
        // fails, and so does a false last flag.
        assertTrue(HangarGestures.startsShipDrag(5f, -11f, 10f, true))
        assertFalse(HangarGestures.startsShipDrag(11f, 11f, 10f, true))
        assertFalse(HangarGestures.startsShipDrag(0f, 20f, 10f, false))
        // With a limit of 50, a first value of 50.1 ends the hold while 10 keeps it.
        assertTrue(HangarGestures.holdSurvivesDrift(10f, 20f, 10f, 0f, 50f, 20f))
        assertFalse(HangarGestures.holdSurvivesDrift(50.1f, 10f, 10f, 0f, 50f, 20f))
    }

    @Test
    fun roomsViewportAndStools() {
        // Below 600 the first width is used. From 600 the second width is used, capped at the
        // first and raised to at least 1.
        assertEquals(1000f, HangarMetrics.roomWidth(1000f, 800f, 599))
        assertEquals(800f, HangarMetrics.roomWidth(1000f, 800f, 600))
        assertEquals(1000f, HangarMetrics.roomWidth(1000f, 2000f, 700))
        assertEquals(1f, HangarMetrics.roomWidth(1000f, 0.5f, 700))
        // An 800-wide room in 1000 is centred at 100. A non-zero third value of 50 replaces that,
        // and a zero-width room sits at 0.
        assertEquals(100f, HangarMetrics.roomOriginX(800f, 1000f, 0f))
        assertEquals(50f, HangarMetrics.roomOriginX(800f, 1000f, 50f))
        assertEquals(0f, HangarMetrics.roomOriginX(0f, 1000f, 0f))
        // 150 on screen minus the origin of 100 gives a room x of 50.
        assertEquals(50f, HangarMetrics.toRoomX(150f, 800f, 1000f, 0f))
        assertEquals(1500f, HangarMetrics.viewportX(2, 0f, 800f, 1000f))
        // Both results fit 10 plus 20 per stool index: 30 for index 1 and 170 for index 8.
        assertEquals(30f, HangarMetrics.stoolCenterX(200f, 1))
        assertEquals(170f, HangarMetrics.stoolCenterX(200f, 8))
    }

    @Test
    fun aHoldRunsFromTapToRampToTheOneFrameThatBuys() {
        val hold = HoldToBuy()
        // The advances add up to 0.625 s, which gives progress 0.5, and then to 1 s, where the buy
        // fires on that single advance only. After that the hold is inactive and returns false.
        hold.start(3)
        assertFalse(hold.advance(0.2f))
        assertTrue(HoldToBuy.isTap(hold.heldSeconds))
        assertEquals(0f, hold.progress)
        assertFalse(hold.advance(0.425f))
        assertEquals(0.5f, hold.progress, 1e-4f)
        assertTrue(hold.isFilling)
        assertTrue(hold.advance(0.375f))
        assertFalse(hold.isActive)
        assertFalse(hold.advance(1f))
        hold.start(1)
        hold.advance(0.5f)
        // Cancelling part-way resets the index to -1 and the held time to 0.
        hold.cancel()
        assertEquals(-1, hold.index)
        assertEquals(0f, hold.heldSeconds)
    }

    @Test
    fun signsDropDimOrFollowTheSine() {
        // At 0 and 1039 the sign drops to 0.3. At 80, 160 and 1600 it follows sin(t/400) scaled
        // into the range 0.4 to 1.0.
        assertEquals(0.3f, SignFlicker.dim(0))
        assertEquals(0.3f, SignFlicker.dim(960 + 79))
        assertEquals(sin(160 / 400.0).toFloat() * 0.3f + 0.7f, SignFlicker.dim(160))
        assertEquals(sin(80 / 400.0).toFloat() * 0.3f + 0.7f, SignFlicker.dim(80))
        assertEquals(sin(1600 / 400.0).toFloat() * 0.3f + 0.7f, SignFlicker.dim(1600))
    }

    @Test
    fun storeTextSizesAreClamped() {
        // Small inputs hit the floors of 13 and 14, and large ones hit the caps of 22 and 24.
        // Values in between scale, for example 100 gives 16, 17 and a line step of 21.6.
        assertEquals(13f, StoreTextSizes.frontBody(50f))
        assertEquals(16f, StoreTextSizes.frontBody(100f), 1e-4f)
        assertEquals(22f, StoreTextSizes.backDetail(500f))
        assertEquals(14f, StoreTextSizes.frontTitle(10f))
        assertEquals(17f, StoreTextSizes.backTitle(100f), 1e-4f)
        assertEquals(24f, StoreTextSizes.frontTitle(1000f))
        assertEquals(21.6f, StoreTextSizes.lineStep(100f), 1e-4f)
    }
}
