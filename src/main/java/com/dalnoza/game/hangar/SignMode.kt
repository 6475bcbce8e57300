/*
 * Two sign display modes: a steady sign or a blinking one.
 */
package com.dalnoza.game.hangar

enum class SignMode { STEADY, BLINKING }
