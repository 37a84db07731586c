/*
 * A suspending callback that, if the state holds a key, waits that key's delay from
 * AssistantChat.moodDelays and then sets the state to null.
 */
package app.assistant

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ClearAfterDelay(private val state: MutableState<String?>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value != null) {
            // Keys without a configured delay wait 2500 ms.
            delay(AssistantChat.moodDelays[state.value] ?: 2500L)
            state.value = null
        }
    }
}
