/*
 * Reads and writes a few flags and the best release time in the private "dalnoza" preferences;
 * each write is applied asynchronously with apply().
 */
package com.dalnoza.game.data

import android.content.Context

/** The game's saved state, kept in SharedPreferences. */
class PersistenceManager(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Keeps [seconds] as the best release time when it is the first or a better one. */
    fun setBestReleaseSecondsIfBetter(seconds: Int) {
        // A lower time is better: with 95 stored, 80 replaces it and 120 does not. contains is
        // checked because the default of 0 would otherwise beat every time.
        if (!prefs.contains(KEY_BEST_RELEASE) || seconds < prefs.getInt(KEY_BEST_RELEASE, 0)) prefs.edit().putInt(KEY_BEST_RELEASE, seconds).apply()
    }

    fun setCrystalReleased(b: Boolean) { prefs.edit().putBoolean(KEY_RELEASED, b).apply() }

    fun isCrystalReleased(): Boolean = prefs.getBoolean(KEY_RELEASED, false)

    fun setReckoningJustWon(b: Boolean) { prefs.edit().putBoolean(KEY_JUST_WON, b).apply() }

    companion object {
        const val PREFS = "dalnoza"
        const val KEY_BEST_RELEASE = "best_release_seconds"
        const val KEY_RELEASED = "crystal_released"
        const val KEY_JUST_WON = "reckoning_just_won"
    }
}
