package com.dalnoza.game.core

/** Named selector for sorting bombardment targets by priority. */
private val bombardPriorityKey: (BombardTarget) -> Int = { it.priority }
