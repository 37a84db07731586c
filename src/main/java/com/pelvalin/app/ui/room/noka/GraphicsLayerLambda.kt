/*
 * Turns an animated value or a progress fraction into graphics layer settings. GraphicsLayerLambda
 * casts its argument to GraphicsLayerScope and picks a path by kind: it fades the layer, fades it
 * with a floor, or fades and rocks it according to the view model's fertilizing state.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.sin

class GraphicsLayerLambda private constructor(
    val kind: Int,
    val source: Any?,
    val amount: Float
) : Function1<Any?, Any?> {

    constructor(source: Animatable<Float, *>, amount: Float, kind: Int) : this(kind, source, amount)
    constructor(amount: Float, source: TarzLandViewModel) : this(2, source, amount)

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as GraphicsLayerScope
        return when (kind) {
            0 -> {
                applyFadeLayer(source as Animatable<Float, *>, amount, scope)
            }
            1 -> {
                val alpha = ((source as Animatable<*, *>).value as Number).toFloat()
                // The result never drops below half of amount: value 0.2 with amount 0.8 gives
                // 0.4, and value 1 gives 0.8.
                val targetAlpha = (alpha * amount).coerceAtLeast(amount * 0.5f)
                scope.alpha = targetAlpha
                Unit
            }
            else -> {
                CompressResult.applySwayLayerEntry(amount, source as TarzLandViewModel, scope)
            }
        }
    }
}

/** A layer that fades in with [value] (0 to 1), up to [amount]. */
fun applyFadeLayer(value: Animatable<Float, *>, amount: Float, scope: GraphicsLayerScope): Any {
    scope.alpha = value.value * amount
    return Unit
}

/** TaRZLand's watering can (or fertilizer sack) at [progress] of its pour: tilted, rocking while it fertilizes. */
object CompressResult {
    fun applySwayLayerEntry(progress: Float, tl: TarzLandViewModel, scope: GraphicsLayerScope): Any {
        with(scope) {
            // The layer stays opaque until 0.8, then falls linearly to zero: progress 0.9 gives
            // 0.5, and 1.0 gives 0.
            alpha = if (progress < 0.8f) 1f else (1f - progress) * 5f
            // While fertilizing, the angle swings between -20 and 20 degrees; otherwise it stays
            // tilted between -14 and -2.
            rotationZ = if (tl.isFertilizing) {
                sin(progress * 9f) * -20f
            } else {
                -8f - sin(progress * 9f) * 6f
            }
        }
        return Unit
    }
}
