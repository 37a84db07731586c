/*
 * Writes the wall-clock time into a produceState value once per frame while activeSheet holds
 * text, and returns once it becomes null, at once if it is already null.
 */
package app.assistant

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.withFrameNanos

suspend fun timestampUpdateJob(currentTime: ProduceStateScope<Long>, activeSheet: MutableState<String?>) {
    while (activeSheet.value != null) {
        currentTime.value = System.currentTimeMillis()
        // Suspends until the next frame, so the loop updates once per frame instead of spinning.
        withFrameNanos { }
    }
}
