/*
 * Holds the hangar's phase, which starts at BROWSING until launchGame sets it to LAUNCHING. It
 * also holds four pilots: three seated on stools 1, 3 and 8, and one standing for stool 6. The
 * second pilot starts with its arm raised.
 */
package com.dalnoza.game.hangar

/** What the hangar shows: the title and message, the phase, and the pilots on their stools. */
class HangarState(val title: String, val message: String) {
    var phase = HangarPhase.BROWSING

    val walkers = listOf(
        WalkerNPC(0, 0xFFFF6B6B.toInt(), 0f, 0f, false, 0f, seated = true, seatedStool = 1),
        WalkerNPC(1, 0xFF6BCBFF.toInt(), 0f, 0f, false, 0f, armRaiseTimer = 1.5f, seated = true, seatedStool = 3),
        WalkerNPC(2, 0xFFFFD93D.toInt(), 0f, 0f, false, 2f, pendingStool = 6),
        WalkerNPC(3, 0xFF7CFF6B.toInt(), 0f, 0f, false, 0f, seated = true, seatedStool = 8),
    )
}
