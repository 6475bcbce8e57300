package com.dalnoza.game.system

/** A lightning fork reported by a collision pass. */
class LightningForkEvent
