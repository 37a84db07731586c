package app.palette

import android.view.View
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The pointer input [ViewPointerModifier] remembers for [view]: each gesture runs [HapticFeedbackCoroutine], which gives
 * the tap feedback when a press ends within [touchSlop] of where it went down.
 */
class ViewPointerHandler(private val view: View, private val touchSlop: Float) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture(HapticFeedbackCoroutine(touchSlop, view))
    }
}
