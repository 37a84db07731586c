/*
 * Suspend wrapper that issues the end-call request for this conversation.
 */
package app.chat

internal class DmCallEnder(private val viewModel: DmViewModel) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? = viewModel.appContainer.api.endDmCall(viewModel.conversationId)
}
