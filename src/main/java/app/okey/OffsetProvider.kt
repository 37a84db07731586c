/*
 * Returns an integer offset made of fixed base coordinates plus, when mirror is set, the current x
 * and y of a shared Offset state, which is read fresh on each invoke.
 */
package app.okey

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class OffsetProvider(
    private val baseX: Float,
    private val mirror: Boolean,
    private val baseY: Float,
    private val opacity: MutableState<Offset>,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val opacity = opacity
        val gain = if (mirror) {
            // The high 32 bits of packedValue hold x as float bits; base 10.4 plus x 2.3 rounds to
            // 13.
            Float.fromBits(opacity.value.packedValue.ushr(32).toInt())
        } else {
            0f
        }
        val x = (baseX + gain).roundToInt()
        val rotation = if (mirror) {
            Float.fromBits((opacity.value.packedValue and 0xffffffffL).toInt())
        } else {
            0f
        }
        return IntOffset(x, (baseY + rotation).roundToInt())
    }
}
