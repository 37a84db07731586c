/*
 * Computes a pixel offset that follows an animation: it reads the Animatable's current value,
 * passes it to seatMotion with the holder's center and seat offset, then subtracts half of offset
 * (a dp size) from both axes to centre the element.
 */
package app.room3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class OffsetLambda(
    val scale: Animatable<Float, AnimationVector1D>,
    val offset: Float,
    val direction: ViewModelHolder,
    val flag: Boolean,
    val mode: ItemCache,
    val extra: GiftFlight,
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        val value = (scale.value as Number).toFloat()
        val viewModelHolder = direction
        val center = centerOffset(viewModelHolder)
        val motion = seatMotion(value, center, seatOffset(viewModelHolder, flag, mode, extra), density.density)
        val halfSize = with(density) { Dp(offset).toPx() } / 2f
        val packed = motion.offset.packedValue
        // Example: motion at (300, 200) px with offset 40 dp at density 2 gives halfSize 40, so
        // the result is (260, 160).
        return IntOffset(
            (Float.fromBits((packed shr 32).toInt()) - halfSize).roundToInt().toLong() shl 32 or
                ((Float.fromBits((packed and 0xFFFFFFFFL).toInt()) - halfSize).roundToInt().toLong() and 0xFFFFFFFFL),
        )
    }
}
