package app.room3

import kotlin.math.roundToInt

class OffsetFunction(
    private val source: ViewModelHolder,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(param: Any?): Any = when (kind) {
        0 -> {
            val item = param as I0.x_2
            source.state = item
            Unit
        }

        else -> {
            val density = param as h1.c_2
            // A missing center offset falls back to 0L, which unpacks to x = 0f and y = 0f.
            val packed = BaseTextLayout.centerOffset(source)?.a ?: 0L
            // x sits in the high 32 bits, y in the low 32 bits
            val x = (Float.fromBits((packed shr 32).toInt()) - density.h0(24)).roundToInt()
            val y = (density.h0(40) + Float.fromBits((packed and 0xffffffffL).toInt())).roundToInt()
            // Masking y keeps a negative value's sign bits from overwriting x in the high half.
            h1.j_2((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))
        }
    }
}
