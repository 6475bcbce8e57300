package com.dalnoza.game.system

/** An explosion reported by a collision pass. */
class ExplosionEvent
