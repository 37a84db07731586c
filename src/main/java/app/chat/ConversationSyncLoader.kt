/*
 * Loads a conversation's starting state. It finds the current user id if it is unknown, then
 * fetches the conversation and the newest 50 messages in parallel and merges them into the view
 * model state. Last, it marks the newest peer message read. The conversation keeps its previous
 * value when its request fails, while a failed messages request sets the error text.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ConversationSyncLoader(
    private val viewModel: DmViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val api = viewModel.appContainer.api
        var myId = viewModel.stateFlow.value.myId
        // With no stored id, the profile is fetched and saved. If that fails, myId stays null and
        // any message with a positive id counts as a peer message below.
        if (myId == null) {
            ApiErrors.executeRequest { api.me() }.getOrNull()?.let { me ->
                viewModel.appContainer.setProfile(me)
                myId = me.id
            }
        }
        val conversationDeferred = scope.async {
            ApiErrors.executeRequest { api.conversation(viewModel.conversationId) }
        }
        val messagesDeferred = scope.async {
            ApiErrors.executeRequest { api.messages(viewModel.conversationId, null, 50) }
        }
        val conversationResult = conversationDeferred.await()
        val messagesResult = messagesDeferred.await()
        val messages = messagesResult.getOrNull()
        // After a successful messages request, message becomes null, so any earlier error text is
        // cleared.
        val error = messagesResult.exceptionOrNull()?.let(ApiErrors::userMessage)
        viewModel.stateFlow.update { state ->
            state.copy(
                conversation = conversationResult.getOrNull() ?: state.conversation,
                nextBeforeId = messages?.nextBeforeId,
                myId = myId,
                message = error,
            )
        }
        viewModel.mergeMessages(messages?.items.orEmpty())
        // Newest stored message that was not sent by the current user.
        val peerPendingMessage = viewModel.stateFlow.value.messages.asReversed().firstOrNull { item ->
            item.id > 0 && (myId == null || item.senderId != myId)
        }
        if (peerPendingMessage != null) {
            viewModel.viewModelScope.launch { viewModel.markReadThenRefresh(peerPendingMessage.id) }
        }
    }
}
