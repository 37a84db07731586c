/*
 * Acts as a drag callback of shape (PointerInputChange, Offset) -> Unit. Each call consumes the
 * change and then stores the old state value plus the delta, so repeated drag events add up in the
 * shared state.
 */
package app.room3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntOffset
import app.common.extractAmount
import kotlin.math.roundToInt

// type selects how the drag amount is added to the state.
class GestureStateUpdater(
    val type: Int,
    val state: MutableState<Any>
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(p1: PointerInputChange, p2: Offset) {
        when (type) {
            0 -> {
                // Consuming first marks the event as handled, so other pointer handlers that check
                // consumption skip it.
                p1.consume()
                val spacing = SeatSpacing.defaultSpacing
                // The state is typed Any, so this cast throws if branch 0 is chosen while the
                // state holds something other than an IntOffset.
                val current = this.state.value as IntOffset
                // Each axis is rounded before adding. For example, (3.6, -1.2) becomes (4, -1), so
                // a move of under half a pixel on an axis adds nothing for that event.
                val packed = current + IntOffset(p2.x.roundToInt(), p2.y.roundToInt())
                this.state.value = packed
            }
            1 -> {
                p1.consume()
                val result = this.state.extractAmount() + p2
                this.state.value = result
            }
            else -> {
                p1.consume()
                val current = this.state.value as Offset
                val result = current + p2
                this.state.value = result
            }
        }
    }
}
