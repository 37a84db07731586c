package app.room3

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.StartConversationBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Starts (or finds) the direct-message conversation with [userId] and opens it; a failed request
 * opens nothing.
 */
class DmConversationJob(
    private val openChat: (Long) -> Unit,
    private val viewModel: RoomViewModel,
    private val userId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val conversation = ApiErrors.executeRequest {
            viewModel.appContainer.api.startConversation(StartConversationBody(userId))
        }.getOrNull()
        if (conversation != null) openChat(conversation.id)
    }
}
