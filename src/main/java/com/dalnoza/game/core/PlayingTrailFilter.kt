package com.dalnoza.game.core

import com.dalnoza.game.render.FadingTrail

/** Named predicate for the playing() trail list filter: matches fully faded trails. */
private val playingTrailFilter: (FadingTrail) -> Boolean = { t -> t.fadeTimer <= 0f }
