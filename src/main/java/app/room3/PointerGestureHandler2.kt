package app.room3

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.dm.DmTapCallback
import app.nav.AppNavigator
import app.roomui.PointerSupport
import app.util.Function1Lambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

/**
 * Runs gesture detection only while enabled is true and the room state is not host. Otherwise it
 * returns Unit at once and watches no gestures. The drag is the swipe to the next or previous live
 * room ([DmTapCallback]): [lastTouch] is the room's id, [onTap] the navigator, [scrollOffset] the live
 * rooms' ids. R8's A.Q_2.h, one of DragGestureDetector's four detectors, is taken as the sideways one,
 * as the menu's "Sağa kaydırma" that turns [enabled] on names it.
 */
class PointerGestureHandler2(
    val enabled: MutableState<Boolean>,
    val roomState: MutableState<RoomUiState>,
    val lastTouch: Long,
    val onTap: AppNavigator,
    val scrollOffset: MutableState<Any>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val spacing = SeatSpacing.defaultSpacing
        // Gestures are only handled when enabled and the user is not the host.
        if (this@PointerGestureHandler2.enabled.value &&
            !this@PointerGestureHandler2.roomState.value.isHost
        ) {
            // The same gestureRef object is passed to all three callbacks.
            val gestureRef = Ref.FloatRef()
            val result = detectHorizontalDragGestures(
                Function1Lambda(27, gestureRef),
                DmTapCallback(
                    gestureRef,
                    this@PointerGestureHandler2.lastTouch,
                    this@PointerGestureHandler2.onTap,
                    this@PointerGestureHandler2.scrollOffset,
                    3
                ),
                onHorizontalDrag = PointerSupport(gestureRef, 1),
            )
            // Passing COROUTINE_SUSPENDED on keeps the detection running across later pointer
            // events.
            if (result == COROUTINE_SUSPENDED) return
        }
        return Unit
    }
}
