package com.pelvalin.app.ui.room.noka

import s0.A_2
import s0.O_2
import x.c_2

/**
 * kind picks the branch in invoke; source must match it or the casts throw ClassCastException.
 */
class GraphicsLayerLambda private constructor(
    val kind: Int,
    val source: Any?,
    val amount: Float
) : Function1<Any?, Any?> {

    constructor(source: c_2<Float, *>, amount: Float, kind: Int) : this(kind, source, amount)
    /**
     * Always kind 2, so invoke takes the else branch.
     */
    constructor(amount: Float, source: TarzLandViewModel) : this(2, source, amount)

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as A_2
        return when (kind) {
            0 -> {
                applyFadeLayer(source as c_2<Float, *>, amount, scope)
            }
            1 -> {
                val alpha = ((source as c_2<*, *>).d() as Number).toFloat()
                val targetAlpha = L4.b_2.t(alpha * amount, amount * 0.5f)
                (scope as O_2).p(targetAlpha)
                Unit
            }
            else -> {
                CompressResult.applySwayLayerEntry(amount, source as TarzLandViewModel, scope)
            }
        }
    }
}
