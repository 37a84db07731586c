package app.chat

import ui.FamilyChatController

internal class MessagesEmptyCheck(
    private val chatRepository: FamilyChatController,
    private val stateHolder: androidx.compose.runtime.MutableState<ChatState>,
) {
    suspend operator fun invoke() {
        // An empty message list skips the scroll.
        if (stateHolder.value.messages.isNotEmpty()) {
            chatRepository.scrollToItem(0)
        }
    }
}
