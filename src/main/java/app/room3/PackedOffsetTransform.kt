package app.room3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Offset from a packed float position: x moves back by [fromX], y by [fromX] + [fromY].
 */
internal class PackedOffsetTransform(
    private val fromX: Float,
    private val fromY: Float,
    private val toPacked: Long,
) : (Density) -> IntOffset {
    /**
     * The high 32 bits hold x's float bits and the low 32 bits hold y's.
     */
    override fun invoke(density: Density): IntOffset {
        val x = Float.fromBits((toPacked shr 32).toInt())
        val y = Float.fromBits((toPacked and 0xFFFFFFFFL).toInt())
        val dx = (x - fromX).roundToInt()
        // y is shifted by both offsets; for example, y=50, fromX=10, fromY=5.4 gives 34.6, which
        // rounds to 35.
        val dy = (y - fromX - fromY).roundToInt()
        return IntOffset(dx, dy)
    }
}
