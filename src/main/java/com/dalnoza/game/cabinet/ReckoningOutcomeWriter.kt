package com.dalnoza.game.cabinet

import com.dalnoza.game.data.PersistenceManager

/**
 * Writes the Reckoning's outcome to persistence.
 */
object ReckoningOutcomeWriter {

    /**
     * Applies [outcome] to [p]. A win records [seconds] as the best release time
     * if it is better and, unless [isReplay], marks the crystal released and flags
     * the fresh win. A loss writes nothing.
     *
     * Returns whether the run has finished (won or lost).
     */
    fun apply(outcome: ReckoningRun.Outcome, isReplay: Boolean, seconds: Int, p: PersistenceManager): Boolean =
        when (outcome) {
            ReckoningRun.Outcome.WON -> {
                // The best time is recorded even on a replay. Only the release and just-won flags
                // are skipped.
                p.setBestReleaseSecondsIfBetter(seconds)
                if (!isReplay) {
                    p.setCrystalReleased(true)
                    p.setReckoningJustWon(true)
                }
                true
            }

            // A loss ends the run without writing anything.
            ReckoningRun.Outcome.LOST -> true

            ReckoningRun.Outcome.RUNNING -> false
        }
}
