package app.auth

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Consumes every pointer change in the Main pass, forever, so nothing underneath reacts to it.
internal val consumeAllPointerEvents: suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        // This never returns. It ends only when the surrounding pointer-input coroutine is
        // cancelled.
        awaitPointerEvent(PointerEventPass.Main).changes.forEach { it.consume() }
    }
}
