/*
 * Draws its content scaled by the volume animatable and, while pulse is above a small threshold,
 * overlays a faint white wash on dark themes or a black one otherwise, with alpha pulse × 0.08. On
 * attach it starts a coroutine that collects the interaction source through VoiceSessionStarter,
 * which hands each interaction to VoiceSessionFlow's kind 0 branch.
 */
package app.palette

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.launch

class AudioPulseNode(
    kaynak: InteractionSource,
) : Modifier.Node(), DrawModifierNode {
    val source: InteractionSource = kaynak

    /** 1f = normal */
    val volume = Animatable(1f)
    val pulse = Animatable(0f)

    override fun onAttach() {
        coroutineScope.launch(block = VoiceSessionStarter(this))
    }

    override fun ContentDrawScope.draw() {
        val currentScale = volume.value
        // Scales within 0.0005 of 1 skip the scale transform and draw the content directly.
        if (currentScale < 0.9995f) {
            scale(currentScale, currentScale) { this@draw.drawContent() }
        } else {
            drawContent()
        }
        val p = pulse.value
        if (p > 0.001f) {
            drawRect((if (AppColors.current().isDark) Color.White else Color.Black).copy(alpha = p * 0.08f))
        }
    }
}
