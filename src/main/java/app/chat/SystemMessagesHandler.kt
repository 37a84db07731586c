/*
 * Fetches system messages and merges them into the existing items. It then marks the newest id as
 * seen when that id is above the last recorded one. The marking runs in a separate coroutine on
 * the view model's scope.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SystemMessagesHandler(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val response = ApiErrors.executeRequest {
            viewModel.app.luckyApi.fetchSystemMessages()
        }
        viewModel.uiState.update { state ->
            val newItems = response.getOrNull()?.items.orEmpty()
            SystemChatState(
                loading = false,
                items = viewModel.mergeSystemMessages(state.items, newItems),
                nextBeforeId = if (response.isSuccess && (state.items.isEmpty() || state.nextBeforeId == null)) {
                    response.getOrNull()?.nextBeforeId
                } else {
                    state.nextBeforeId
                },
                message = response.exceptionOrNull()?.let(ApiErrors::userMessage),
            )
        }
        // The max is read after the update, so it includes newly merged items.
        viewModel.uiState.value.items.maxOfOrNull { item -> item.id }
            ?.takeIf { latestId -> latestId > viewModel.lastMessageTime }
            ?.let { latestId ->
                viewModel.lastMessageTime = latestId
                viewModel.viewModelScope.launch {
                    MarkSystemMessagesSeenJob(viewModel, latestId)(this)
                }
            }
    }
}
