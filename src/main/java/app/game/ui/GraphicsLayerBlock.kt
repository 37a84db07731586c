/*
 * Sets graphics-layer properties from an Animatable's current value, which must hold a Float since
 * every branch casts it; kind picks the effect, such as a slide, a pulse, timed fades or a pop-in
 * scale.
 */
package app.game.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.room3.fadeIn
import app.room3.pulseEnvelope

class GraphicsLayerBlock(
    private val value: Animatable<*, *>,
    private val kind: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        with(scope) {
            when (kind) {
                0 -> translationY = value.value as Float
                1 -> alpha = pulseEnvelope(value.value as Float)
                2 -> {
                    val grow = ((value.value as Float) / 460f).coerceIn(0f, 1f)
                    // Alpha ramps up over 0 to 460, holds until 840 and, since fade is multiplied
                    // by 4, is gone by 995; at 900 it is about 0.61.
                    val fade = (((value.value as Float) - 460 - 380) / 620f).coerceIn(0f, 1f)
                    alpha = if (value.value as Float <= 0) 0f else grow * (1f - minOf(fade * 4f, 1f))
                }
                3 -> { scaleX = (value.value as Float); scaleY = (value.value as Float) }
                4 -> {
                    val entrance = ((value.value as Float - 1900f) / 350f).coerceIn(0f, 1f)
                    // Fully visible from 2250 to 5100 and gone by 5600; at 2075 scale is 0.8 and
                    // alpha 0.5.
                    val exit = ((5600L - value.value as Float) / 500f).coerceIn(0f, 1f)
                    val scale = 0.6f + 0.4f * entrance
                    scaleX = scale
                    scaleY = scale
                    alpha = entrance * exit
                }
                5 -> alpha = fadeIn(value.value as Float)
                6 -> alpha = fadeIn(value.value as Float)
                7 -> { scaleX = (value.value as Float); scaleY = (value.value as Float) }
                else -> {
                    // At value 0.5 the scale is 0.775, alpha 0.5 and the layer sits 1.5 up.
                    val scale = 0.55f + 0.45f * (value.value as Float)
                    scaleX = scale
                    scaleY = scale
                    alpha = (value.value as Float).coerceIn(0f, 1f)
                    translationY = (1f - value.value as Float) * -3f
                }
            }
        }
    }
}
