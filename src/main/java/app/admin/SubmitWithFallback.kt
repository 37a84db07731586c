/*
 * Runs block through ApiErrors.executeRequest, then updates the UI states whatever the outcome: it
 * shows a message, sets success to false and busy to null, and increases counter by one.
 */
package app.admin

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.pelvalin.app.data.net.ApiErrors

class SubmitWithFallback(
    val fallbackMessage: String,
    val block: suspend () -> Any?,
    val messageState: MutableState<String?>,
    val successState: MutableState<Boolean>,
    val busyState: MutableState<in Nothing?>,
    val counter: MutableIntState,
) {
    suspend fun run() {
        val result = ApiErrors.executeRequest(SuspendInvoker(block))
        val e = result.exceptionOrNull()
        // On success the fallback text is shown as given; on failure the error's user message is
        // shown, or the fallback when userMessage gives null.
        val message: String = if (e == null) {
            fallbackMessage
        } else {
            ApiErrors.userMessage(e) ?: fallbackMessage
        }
        messageState.value = message
        successState.value = false
        busyState.value = null
        counter.intValue = counter.intValue + 1
    }
}
