package com.dalnoza.game.core

/** No-op callback taking an int and a flag. */
private val emptyIntBooleanAction: (Int, Boolean) -> Unit = { _, _ -> }
