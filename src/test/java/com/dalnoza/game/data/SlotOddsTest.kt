/*
 * Checks SlotOdds' jackpot threshold and expected return for a range of prizes, rigged and not.
 */
package com.dalnoza.game.data

import org.junit.Assert.assertEquals
import org.junit.Test

class SlotOddsTest {
    @Test
    fun theJackpotThresholdFollowsTheBudgetAndThePrize() {
        // A prize of 1000 gives 0.05, and rigging doubles it to 0.1.
        assertEquals(0.05f, SlotOdds.jackpotThreshold(1000, rigged = false), 1e-6f)
        assertEquals(0.1f, SlotOdds.jackpotThreshold(1000, rigged = true), 1e-6f)
        // A prize of 20 gives exactly 1.
        assertEquals(1f, SlotOdds.jackpotThreshold(20, rigged = false))
        // Without a positive prize the cash payout stands in for it.
        assertEquals(0.005f, SlotOdds.jackpotThreshold(0, rigged = false), 1e-6f)
        assertEquals(0.01f, SlotOdds.jackpotThreshold(-5, rigged = true), 1e-6f)
    }

    @Test
    fun theExpectedReturnOfASpin() {
        // With the same prize of 1000, rigging raises the return from 95 to 160. A prize of 5
        // returns 50, and a zero prize, which falls back to the cash payout, returns 45.
        assertEquals(95f, SlotOdds.expectedReturn(1000, rigged = false), 1e-3f)
        assertEquals(160f, SlotOdds.expectedReturn(1000, rigged = true), 1e-3f)
        assertEquals(50f, SlotOdds.expectedReturn(5, rigged = false), 1e-3f)
        assertEquals(45f, SlotOdds.expectedReturn(0, rigged = false), 1e-3f)
    }
}
