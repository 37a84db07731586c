/*
 * Sends the clear request for the stored conversation id through the app API.
 */
package app.chat

/** Konuşmayı temizleme çağrısı. */
internal class ClearConversationCall(private val viewModel: MessengerViewModel, private val conversationId: Long) {
    suspend operator fun invoke() = viewModel.app.api.clearConversation(conversationId)
}
