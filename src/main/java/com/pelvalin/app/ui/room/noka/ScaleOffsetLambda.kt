package com.pelvalin.app.ui.room.noka

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * kind 0 and 1 expect a Density (an offset), any other kind a GraphicsLayerScope.
 */
class ScaleOffsetLambda(val scaleX: Float, val scaleY: Float, val kind: Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> offsetModifier(scaleX, scaleY, p1 as Density)
            1 -> {
                val density = p1 as Density
                // x in the high 32 bits, y in the low 32 bits
                val packed = (with(density) { scaleX.dp.roundToPx() }.toLong() shl 32) or (with(density) { scaleY.dp.roundToPx() }.toLong() and 0xffffffffL)
                IntOffset(packed.ushr(32).toInt(), packed.toInt())
            }
            else -> {
                val layerScope = p1 as GraphicsLayerScope
                layerScope.scaleX = scaleX
                layerScope.scaleY = scaleY
                // R8's third float setter with the same value: of those, the camera distance alone leaves an unrotated layer as it is.
                layerScope.cameraDistance = scaleY
                Unit
            }
        }
    }
}

/** A sprite anchored at its foot: moved left by half its width ([scaleX] dp) and up by its height ([scaleY] dp). */
fun offsetModifier(scaleX: Float, scaleY: Float, density: Density): IntOffset =
    with(density) { IntOffset(-(scaleX / 2).dp.roundToPx(), -scaleY.dp.roundToPx()) }
