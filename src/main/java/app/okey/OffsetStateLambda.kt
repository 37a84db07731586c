package app.okey

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * A drag's offset state reset (OkeyDragPointerHandler's onDragCancel, kind 4, the one kind the first commit builds): a
 * cancelled drag puts [state] back to no offset, as its drag-end (DragSettleAction) does.
 */
class OffsetStateLambda(@Suppress("unused") private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = Offset.Zero
    }
}
