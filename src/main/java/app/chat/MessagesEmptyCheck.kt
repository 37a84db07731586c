/*
 * Scrolls the list to item 0, but skips the scroll when the chat state holds no messages.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListState

internal class MessagesEmptyCheck(
    private val chatRepository: LazyListState,
    private val stateHolder: androidx.compose.runtime.MutableState<ChatState>,
) {
    suspend operator fun invoke() {
        if (stateHolder.value.messages.isNotEmpty()) {
            chatRepository.scrollToItem(0)
        }
    }
}
