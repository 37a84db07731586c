/*
 * Suspend wrapper that issues the clear-conversation API call for the view model's conversation.
 */
package app.chat

internal class ConversationClearer(private val viewModel: DmViewModel) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? = viewModel.appContainer.api.clearConversation(viewModel.conversationId)
}
