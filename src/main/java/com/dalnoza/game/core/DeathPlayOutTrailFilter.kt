package com.dalnoza.game.core

import com.dalnoza.game.render.FadingTrail

/** Named predicate for the death-play-out trail list filter: matches fully faded trails. */
private val deathPlayOutTrailFilter: (FadingTrail) -> Boolean = { t -> t.fadeTimer <= 0f }
