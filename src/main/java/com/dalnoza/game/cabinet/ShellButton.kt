package com.dalnoza.game.cabinet

/** Buttons of the cabinet's shell screens. */
enum class ShellButton { PLAY, SCORES, EXIT, RESUME, QUIT, AGAIN, BACK, REPLAY }
