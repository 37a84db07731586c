package app.arena

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Offset lambda that places an element at [x] horizontally and at one of the
 * slot's vertical anchors, chosen by [variant].
 */
class OffsetFunction(val x: Float, val state: PkSeatLayout, val variant: Int) :
    Function1<Density, IntOffset> {

    override fun invoke(p1: Density): IntOffset {
        return when (variant) {
            0 -> IntOffset(x.roundToInt(), state.topY.roundToInt())
            1 -> IntOffset(x.roundToInt(), state.baseY.roundToInt())
            // For example, with size 100, x 0 and baseY 0, this gives (70, 30).
            2 -> IntOffset(
                (0.7f * state.size + x).roundToInt(),
                (state.size * 0.3f + state.baseY).roundToInt()
            )
            // Centres on the slot, then moves 8dp left and 13dp up. The dp values are converted
            // with the supplied density, so the shift scales with the screen.
            3 -> IntOffset(
                (state.size / 2f + x - with(p1) { 8.dp.toPx() }).roundToInt(),
                (state.baseY - with(p1) { 13.dp.toPx() }).roundToInt()
            )
            else -> IntOffset(x.roundToInt(), state.baseY.roundToInt())
        }
    }
}
