package app.room3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.dm.DmTapCallback
import app.room.PointerGestureHandler
import app.roomui.PointerSupport
import app.util.Function1Lambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Runs gesture detection only while enabled is true and the room state is not host. Otherwise it
 * returns Unit at once and watches no gestures.
 */
class PointerGestureHandler2(
    val enabled: MutableState<Boolean>,
    val roomState: MutableState<RoomUiState>,
    val lastTouch: Long,
    val onTap: PointerGestureHandler,
    val scrollOffset: MutableState<Any>
) : PointerInputEventHandler {
    override fun invoke(pointer: PointerInputScope, continuation: Continuation<in Unit>): Any? {
        val spacing = SeatSpacing.defaultSpacing
        // Gestures are only handled when enabled and the user is not the host.
        if (this.enabled.value &&
            !this.roomState.value.isHost
        ) {
            // The same gestureRef object is passed to all three callbacks.
            val gestureRef = kotlin.jvm.internal.y_2()
            val result = A.Q_2.h(
                pointer,
                Function1Lambda(27, gestureRef),
                DmTapCallback(
                    gestureRef,
                    this.lastTouch,
                    this.onTap,
                    this.scrollOffset,
                    3
                ),
                PointerSupport(gestureRef, 1),
                continuation,
                4
            )
            // Passing COROUTINE_SUSPENDED on keeps the detection running across later pointer
            // events.
            if (result == COROUTINE_SUSPENDED) return result
        }
        return Unit
    }
}
