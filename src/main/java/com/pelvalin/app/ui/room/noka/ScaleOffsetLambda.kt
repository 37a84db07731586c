package com.pelvalin.app.ui.room.noka

import h1.c_2
import h1.j_2
import s0.A_2
import s0.O_2

/**
 * kind 0 and 1 expect a c_2, any other kind an O_2.
 */
class ScaleOffsetLambda(val scaleX: Float, val scaleY: Float, val kind: Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> offsetModifier(scaleX, scaleY, p1 as c_2)
            1 -> {
                val density = p1 as c_2
                // x in the high 32 bits, y in the low 32 bits
                val packed = (density.o0(scaleX).toLong() shl 32) or (density.o0(scaleY).toLong() and 0xffffffffL)
                j_2(packed)
            }
            else -> {
                val layerScope = (p1 as A_2) as O_2
                layerScope.f(scaleX)
                layerScope.g(scaleY)
                layerScope.h(scaleY)
                Unit
            }
        }
    }
}
