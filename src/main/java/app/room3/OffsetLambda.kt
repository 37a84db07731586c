package app.room3

import animation.AnimatedValue
import app.ui.settings.BaseTextLayout
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class OffsetLambda(
    val scale: AnimatedValue,
    val offset: Float,
    val direction: ViewModelHolder,
    val flag: Boolean,
    val mode: ItemCache,
    val extra: GiftFlight,
) : Function1<Density, IntOffset> {
    /**
     * Subtracting half the size on both axes turns the seat center into a top-left corner. For
     * example, 80 px gives a halfSize of 40, so (200,300) becomes (160,260).
     */
    override fun invoke(density: Density): IntOffset {
        val value = (scale.value as Number).toFloat()
        val viewModelHolder = direction
        val center = SeatLayoutKt.centerOffset(viewModelHolder)
        val motion = SeatLayoutKt.seatMotion(value, center, SeatLayoutKt.seatOffset(viewModelHolder, flag, mode, extra), density.density)
        val halfSize = density.toPx(offset) / 2f
        val packed = motion.packedValue
        return IntOffset(
            BaseTextLayout.roundToIntFloat(Float.fromBits((packed shr 32).toInt()) - halfSize).toLong() shl 32 or
                (BaseTextLayout.roundToIntFloat(Float.fromBits((packed and 0xFFFFFFFFL).toInt()) - halfSize).toLong() and 0xFFFFFFFFL),
        )
    }
}
