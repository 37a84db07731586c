/*
 * Removes one conversation from the messenger list after the server clears it, or stores the error
 * message if the request fails; gifts are synced in both cases.
 */
package app.chat

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.DmConversation
import kotlinx.coroutines.CoroutineScope

internal class ConversationDeleter(private val viewModel: MessengerViewModel, private val conversationId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val owner = viewModel
        val id = conversationId
        val result = ApiErrors.executeRequest { ClearConversationCall(owner, id)() }
        val state = owner.state
        if (!result.isFailure) {
            do {
                val value = state.value
                // Items that are not DmConversation are kept, because their id reads as null;
                // deleting id 7 drops only conversation 7.
                val list = ArrayList(value.items.filter { (it as? DmConversation)?.id != id })
            } while (!state.compareAndSet(value, value.copy(items = list)))
        } else {
            do {
                val value = state.value
                val e = result.exceptionOrNull()
            } while (!state.compareAndSet(value, value.copy(error = if (e != null) ApiErrors.userMessage(e) else null)))
        }
        owner.app.syncGifts()
    }
}
