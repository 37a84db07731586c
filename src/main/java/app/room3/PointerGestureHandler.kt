package app.room3

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.admin.LazyColumnContent
import app.family.FloatAccumulator
import app.nav.AppNavigator
import gestures.DragGestureDetector
import input.PointerInputScope
import androidx.compose.runtime.MutableState

class PointerGestureHandler(
    val enabled: Boolean,
    val state: MutableState<Boolean>,
    val state2: MutableState<RoomUiState>,
    val state3: MutableState<Any?>,
    val timeout: Long,
    val handler: AppNavigator,
    val state4: MutableState<Any?>,
    val state5: MutableState<Any?>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Drag detection runs when enabled is set, or when state is true and the user is not the
        // host. Otherwise nothing is installed.
        if (!enabled &&
            (
                !state.value ||
                    state2.value.isHost
            )
        ) {
            return
        }
        // oh and vo are passed to all three handlers below, so they see the same objects
        // throughout a gesture.
        val oh = kotlin.jvm.internal.y_2()
        val vo = kotlin.jvm.internal.x_2()
        val layoutNodeWrapper = LazyColumnContent(
            oh,
            vo,
            this,
            enabled,
            state3,
        )
        val recalculateWindowPosition = DragSnapper(
            enabled,
            oh,
            vo,
            timeout,
            handler,
            state4,
            state5,
        )
        val draggedItem = FloatAccumulator(oh, 2)
        DragGestureDetector.detectDragGestures(
            this,
            layoutNodeWrapper,
            recalculateWindowPosition,
            draggedItem,
            4,
        )
    }
}
