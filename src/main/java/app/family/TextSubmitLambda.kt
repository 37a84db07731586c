/*
 * Handles a submit tap for one of two family actions chosen by id. A nonzero id closes the edit
 * dialog and saves the announcement text, while id 0 sends the trimmed text as a broadcast
 * message. Both actions launch their work in viewModelScope.
 */
package app.family

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.assistant.OnSentCallback
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TextSubmitLambda(val viewModel: FamilyMessageViewModel, val textState: MutableState<Any?>, val announcementState: MutableState<Any?>, val id: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = viewModel
        if (id != 0) {
            // On this path textState holds a Boolean dialog flag, whereas on the id 0 path it
            // holds the message String.
            textState.value = false
            val text = announcementState.value as String
            viewModel.viewModelScope.launch { viewModel.familyRequestErrorUpdate({ UpdateFamilyNoticeCoroutine(viewModel, text).invoke() }, "Duyuru güncellendi") }
        } else {
            val text = textState.value as String
            val callback = OnSentCallback(23, announcementState)
            val trimmed = text.trim()
            if (trimmed.isNotEmpty()) {
                val state = viewModel.state
                // Ignore the submit while a previous message is still being sent
                if (!state.value.sendingMessage) {
                    // The flag is set before launching, so a second tap that arrives before the
                    // coroutine starts is rejected by the check above.
                    state.update { it.copy(sendingMessage = true) }
                    viewModel.viewModelScope.launch { FamilyBroadcastSend(viewModel, callback, trimmed) }
                }
            }
        }
    }
}
