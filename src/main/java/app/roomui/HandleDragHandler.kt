package app.roomui

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * A panel's drag handle (ScreenLayoutComposable; kind 2): a vertical drag of more than 40 px
 * opens the panel upwards ([expanded] true) or closes it downwards.
 */
class HandleDragHandler(val kind: Int, val expanded: MutableState<Boolean>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        var dragged = 0f
        detectVerticalDragGestures(
            onDragStart = { dragged = 0f },
            onDragEnd = {
                if (dragged < -40f) expanded.value = true
                else if (dragged > 40f) expanded.value = false
            },
        ) { change, amount ->
            change.consume()
            dragged += amount
        }
    }
}
