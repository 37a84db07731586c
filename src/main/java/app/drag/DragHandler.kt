package app.drag

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Drag of the draggable modifier: the node follows the finger through [offsetState]; a drag that
 * ends farther than [thresholdPx] from its start reports the drop point in the root to the current
 * onDrag, and the node springs back.
 */
class DragHandler(
    private val thresholdPx: Float,
    private val onDrag: State<Function1<*, *>>,
    private val offsetState: MutableState<Offset>,
    private val positionState: MutableState<Offset>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragEnd = {
                val offset = offsetState.value
                if (offset.getDistance() > thresholdPx) {
                    @Suppress("UNCHECKED_CAST")
                    (onDrag.value as (Offset) -> Unit)(positionState.value + offset)
                }
                offsetState.value = Offset.Zero
            },
            onDragCancel = { offsetState.value = Offset.Zero },
        ) { change, amount ->
            change.consume()
            offsetState.value = offsetState.value + amount
        }
    }
}
