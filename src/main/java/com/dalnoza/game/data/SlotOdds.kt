package com.dalnoza.game.data

// Odds model for the slot machine: spin cost, jackpot budget and cash tiers.

object SlotOdds {

    const val SPIN_COST = 100

    // Jackpot budget; divided by the prize value to get the jackpot threshold.
    const val JACKPOT_BUDGET_BASE = 50f
    const val JACKPOT_BUDGET_RIGGED = 100f
    const val JACKPOT_CASH_PAYOUT = 10000

    // Jackpot threshold is budget / prizeValue, clamped to [0, 1]. Rigged mode
    // uses the larger budget. Without a positive prize value the cash payout
    // stands in for it.
    fun jackpotThreshold(prizeValue: Int, rigged: Boolean): Float {
        val budget = if (rigged) JACKPOT_BUDGET_RIGGED else JACKPOT_BUDGET_BASE
        return if (prizeValue > 0) {
            (budget / prizeValue).coerceIn(0f, 1f)
        } else {
            (budget / JACKPOT_CASH_PAYOUT).coerceAtMost(1f)
        }
    }

    // Diamond threshold is pinned at the top cash tier's fraction. Rigged mode
    // uses 0.04 = 2 × 0.02 instead.
    private const val DIAMOND_BAND_RIGGED: Float = 0.04f

    fun diamondThreshold(rigged: Boolean): Float =
        if (rigged) DIAMOND_BAND_RIGGED else CASH_TIERS[0].first

    // Top-to-bottom cash tiers: 750 @ 2% → 300 @ 6% → 100 @ 6% → 50 @ 8% → 20 @ 10%.
    // `first` is the tier's weight, `second` is the cash payout.
    val CASH_TIERS = listOf(
        Pair(0.02f, 750),
        Pair(0.06f, 300),
        Pair(0.06f, 100),
        Pair(0.08f, 50),
        Pair(0.10f, 20)
    )

    // Expected return of a spin: jackpot threshold × prize value, plus the
    // diamond threshold × the top tier's payout, plus weight × payout for each
    // remaining cash tier.
    fun expectedReturn(prizeValue: Int, rigged: Boolean): Float {
        // Once the prize reaches the budget, this term equals the budget. Below that the threshold
        // clamps to 1, so the term is the prize itself.
        val jackpot = jackpotThreshold(prizeValue, rigged) * prizeValue
        val diamond = diamondThreshold(rigged) * CASH_TIERS[0].second
        // drop(1) skips the top tier, which the diamond term already counts.
        val cash = CASH_TIERS.drop(1).fold(0f) { acc, (w, p) -> acc + w * p }
        // Base mode with a prize of at least 50 returns 50 + 15 + 30 = 95 per spin against
        // SPIN_COST 100. Rigged mode with a prize of at least 100 returns 100 + 30 + 30 = 160.
        return jackpot + diamond + cash
    }
}
