/*
 * Has two modes. Kind 0 stores incoming LayoutCoordinates into source.state, and any other kind
 * turns centerOffset(source) into an IntOffset shifted 24 dp left and 40 dp down.
 */
package app.room3

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class OffsetFunction(
    private val source: ViewModelHolder,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(param: Any?): Any = when (kind) {
        0 -> {
            val item = param as LayoutCoordinates
            source.state = item
            Unit
        }

        else -> {
            val density = param as Density
            // A null center packs to 0, so both coordinates start from 0f.
            val packed = centerOffset(source)?.packedValue ?: 0L
            // x sits in the high 32 bits, y in the low 32 bits
            val x = (Float.fromBits((packed shr 32).toInt()) - with(density) { 24.dp.toPx() }).roundToInt()
            val y = (with(density) { 40.dp.toPx() } + Float.fromBits((packed and 0xffffffffL).toInt())).roundToInt()
            // For example, center (100, 50) at density 2 gives x 100-48=52 and y 80+50=130,
            // repacked with x high and y low.
            IntOffset((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))
        }
    }
}
