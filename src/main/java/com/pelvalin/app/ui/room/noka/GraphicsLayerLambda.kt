package com.pelvalin.app.ui.room.noka

import android.os.SystemClock
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.sin

/**
 * kind picks the branch in invoke; source must match it or the casts throw ClassCastException.
 */
class GraphicsLayerLambda private constructor(
    val kind: Int,
    val source: Any?,
    val amount: Float
) : Function1<Any?, Any?> {

    constructor(source: Animatable<Float, *>, amount: Float, kind: Int) : this(kind, source, amount)
    /**
     * Always kind 2, so invoke takes the else branch.
     */
    constructor(amount: Float, source: TarzLandViewModel) : this(2, source, amount)

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as GraphicsLayerScope
        return when (kind) {
            0 -> {
                applyFadeLayer(source as Animatable<Float, *>, amount, scope)
            }
            1 -> {
                val alpha = ((source as Animatable<*, *>).value as Number).toFloat()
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

/** TaRZLand's swaying tree: its layer leans up to [amount] degrees either way, once every four seconds or so. */
object CompressResult {
    fun applySwayLayerEntry(amount: Float, viewModel: TarzLandViewModel, scope: GraphicsLayerScope): Any {
        scope.transformOrigin = androidx.compose.ui.graphics.TransformOrigin(0.5f, 1f)
        scope.rotationZ = amount * sin(SystemClock.uptimeMillis() / 640.0).toFloat()
        return Unit
    }
}
