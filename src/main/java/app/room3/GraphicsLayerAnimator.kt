package app.room3

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Animasyon değerine göre graphicsLayer değerlerini uygular; `mode` hangi değerlerin yazılacağını seçer. */
class GraphicsLayerAnimator(
    private val isReceiverEffect: Boolean,
    private val state: State<Float>,
    private val mode: Int
) : (GraphicsLayerScope) -> Unit {
    override operator fun invoke(layer: GraphicsLayerScope) {
        layer.run {
            when (mode) {
                0 -> alpha = (if (isReceiverEffect) 0f else state.value)
                1 -> {
                    // With state at 0.5, a receiver effect scales both axes by 0.52; otherwise
                    // both get 1.
                    val scale = if (isReceiverEffect) state.value * 1.04f else 1f
                    scaleX = scale
                    scaleY = scale
                }
                else -> {
                    // With state at 0.5, alpha gets 3 for a receiver effect and 1.5 otherwise. The rotation.s
                    // factor is 0.75 or 0.4.
                    val alphaPower = if (isReceiverEffect) 6f else 3f
                    alpha = state.value * alphaPower
                    val scalePower = if (isReceiverEffect) 1.5f else 0.8f
                    rotationZ = FULL_TURN * (state.value * scalePower)
                }
            }
        }
    }
}

private const val FULL_TURN = 360f
