package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class SupportMessagesLoadAction(private val threadId: String, private val viewModel: PanelViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request runs even if the thread changes. Only the update below checks.
        val result = ApiErrors.executeRequest {
            viewModel.repository.api.adminSupportMessages(threadId)
        }
        // A success clears message, and a response with null items keeps the messages
        // already shown.
        viewModel.uiState.update {
            // Ignores the result when another thread was selected meanwhile
            if (it.status != threadId) it
            else it.copy(
                loading = false,
                items = result.getOrNull()?.items ?: it.items,
                message = result.exceptionOrNull()?.let { e -> ApiErrors.userMessage(e) },
            )
        }
    }
}
