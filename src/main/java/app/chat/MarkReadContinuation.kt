/*
 * Tells the server this conversation is read up to the given message id.
 */
package app.chat

import com.pelvalin.app.data.net.DmReadBody

suspend fun markRead(viewModel: DmViewModel, id: Long) =
    viewModel.appContainer.api.markConversationRead(
        viewModel.conversationId,
        DmReadBody(id),
    )
