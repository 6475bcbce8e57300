/*
 * Lists the hangar's three phases: browsing, launching and codex.
 */
package com.dalnoza.game.hangar

enum class HangarPhase { BROWSING, LAUNCHING, CODEX }
