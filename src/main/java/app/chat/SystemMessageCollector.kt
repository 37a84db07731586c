/*
 * Listens to the app's live system-message stream and adds each new message to the chat view
 * model's items. Ids that are already present are skipped.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SystemMessageCollector(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collect suspends for as long as the stream keeps emitting.
        viewModel.app.systemMessages.messages.collect { message ->
            viewModel.uiState.update { state ->
                if (state.items.any { item -> item.id == message.id }) {
                    state
                } else {
                    // Adding an item also clears the message.
                    state.copy(
                        items = viewModel.mergeSystemMessages(state.items, listOf(message)),
                        message = null,
                    )
                }
            }
        }
    }
}
