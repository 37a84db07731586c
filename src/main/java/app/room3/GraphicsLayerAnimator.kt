package app.room3

import s0.A_2
import s0.O_2
import x.H_2

/** Animasyon değerine göre graphicsLayer değerlerini uygular; `mode` hangi değerlerin yazılacağını seçer. */
class GraphicsLayerAnimator(
    private val isReceiverEffect: Boolean,
    private val state: H_2,
    private val mode: Int
) {
    operator fun invoke(layer: A_2) {
        (layer as O_2).run {
            when (mode) {
                0 -> f(if (isReceiverEffect) 0f else state.d.value)
                1 -> {
                    // With state.d at 0.5, a receiver effect passes 0.52 to g and h; otherwise
                    // both get 1.
                    val scale = if (isReceiverEffect) state.d.value * 1.04f else 1f
                    g(scale)
                    h(scale)
                }
                else -> {
                    // With state.d at 0.5, f gets 3 for a receiver effect and 1.5 otherwise. r's
                    // factor is 0.75 or 0.4.
                    val alphaPower = if (isReceiverEffect) 6f else 3f
                    f(state.d.value * alphaPower)
                    val scalePower = if (isReceiverEffect) 1.5f else 0.8f
                    r(D.b() * (state.d.value * scalePower))
                }
            }
        }
    }
}
