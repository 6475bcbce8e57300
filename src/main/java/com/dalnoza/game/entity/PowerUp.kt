package com.dalnoza.game.entity

/** A collectable dropped in the field. */
class PowerUp
