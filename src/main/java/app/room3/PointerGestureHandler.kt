package app.room3

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.admin.LazyColumnContent
import app.family.FloatAccumulator
import app.nav.AppNavigator
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * The room screen's drag: a horizontal drag past the snap distance opens the next or previous live
 * room ([DragSnapper], [RoomPager]); in the vertical mode ([enabled]) an upward drag opens a panel
 * ([state5]) and a downward one closes it. [state] is the menu's swipe setting, [timeout] the room's
 * id, [state4] the live rooms' ids (RoomListLoader), [state3] where the drag began.
 */
class PointerGestureHandler(
    val enabled: Boolean,
    val state: MutableState<Boolean>,
    val state2: MutableState<RoomUiState>,
    val state3: MutableState<Any?>,
    val timeout: Long,
    val handler: AppNavigator,
    val state4: MutableState<List<Long>>,
    val state5: MutableState<Boolean>,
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
        val oh = Ref.FloatRef()
        val vo = Ref.BooleanRef()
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
        detectDragGestures(
            layoutNodeWrapper,
            recalculateWindowPosition,
            onDrag = draggedItem,
        )
    }
}
