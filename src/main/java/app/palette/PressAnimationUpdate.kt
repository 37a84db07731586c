package app.palette

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.node.invalidateDraw

/**
 * Frame callback of the press and release animations ([index] 0 to 3): each new frame of the
 * node's scale or press alpha redraws the node.
 */
class PressAnimationUpdate(
    private val node: AudioPulseNode,
    private val index: Int,
) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        node.invalidateDraw()
    }
}
