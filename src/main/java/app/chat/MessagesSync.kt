/*
 * Requests up to 50 messages for the given beforeId cursor, merges them, then stores the page's
 * nextBeforeId. A failed request leaves the state untouched.
 */
package app.chat

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal class MessagesSync(
    private val viewModel: DmViewModel,
    private val beforeId: Long,
) {
    suspend operator fun invoke() {
        val page = ApiErrors.executeRequest {
            viewModel.appContainer.api.messages(viewModel.conversationId, beforeId, 50)
        }.getOrNull() ?: return
        viewModel.mergeMessages(page.items)
        viewModel.stateFlow.update { it.copy(nextBeforeId = page.nextBeforeId) }
    }
}
