/*
 * Draws every debug thruster design into its own 64 by 80 bitmap with the same anchor, size and a
 * fresh ShapeRenderer. It then checks that each design paints something and that no two designs
 * produce identical pixels. The designs share one function type, so some are plain objects while
 * most are built around ThrusterDesigns.
 */
package com.dalnoza.game.render

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThrusterDesignsTest {
    @Test
    fun everyDebugDesignDrawsAFlameOfItsOwn() {
        val t = ThrusterDesigns
        val designs: List<(Canvas, Float, Float, Float, ShapeRenderer) -> Unit> = listOf(
            DebugThrusterDesign01, DebugThrusterDesign02(t), DebugThrusterDesign03(t), DebugThrusterDesign04(t),
            DebugThrusterDesign05(t), DebugThrusterDesign06(t), DebugThrusterDesign07(t), DebugThrusterDesign08(t),
            DebugThrusterDesign10(t), DebugThrusterDesign11(t), DebugThrusterDesign12, DebugThrusterDesign13(t),
            DebugThrusterDesign14(t), DebugThrusterDesign15(t), DebugThrusterDesign16(t), DebugThrusterDesign17(t),
            DebugThrusterDesign18(t), DebugThrusterDesign19(t), DebugThrusterDesign20(t),
        )
        val images = designs.map { design ->
            val bitmap = Bitmap.createBitmap(64, 80, Bitmap.Config.ARGB_8888)
            design(Canvas(bitmap), 32f, 12f, 20f, ShapeRenderer())
            // Pixels are copied into a List because IntArray compares by identity, and the set
            // below needs equality by content.
            IntArray(64 * 80).also { bitmap.getPixels(it, 0, 64, 0, 0, 64, 80) }.toList()
        }
        // A new ARGB_8888 bitmap starts fully transparent, so any non-zero pixel means the design
        // drew something.
        assertTrue(images.all { pixels -> pixels.any { it != 0 } })
        // If any two designs drew the same image, the set would be smaller than the number of
        // designs.
        assertEquals(designs.size, images.toSet().size)
    }
}
