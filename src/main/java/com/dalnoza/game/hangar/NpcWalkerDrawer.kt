/*
 * Adapts the renderer's NPC walker drawing into a plain (Canvas, HangarState) function.
 */
package com.dalnoza.game.hangar

import android.graphics.Canvas

class NpcWalkerDrawer(private val renderer: HangarRenderer) : (Canvas, HangarState) -> Unit {
    override fun invoke(canvas: Canvas, state: HangarState) {
        renderer.drawNPCWalkers(canvas, state)
    }
}
