package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

private class SupportMessagesLoadAction(private val threadId: String, private val viewModel: SupportViewModel) {
    suspend operator fun invoke() {
        // The request runs even if the thread changes. Only the update below checks.
        val result = ApiErrors.executeRequest {
            viewModel.repository.api.adminSupportMessages(threadId)
        }
        // A success clears messagesError, and a response with null items keeps the messages
        // already shown.
        viewModel.uiState.update {
            // Ignores the result when another thread was selected meanwhile
            if (it.selectedThreadId != threadId) it
            else it.copy(
                messagesLoading = false,
                messages = result.getOrNull()?.items ?: it.messages,
                messagesError = result.exceptionOrNull()?.let { e -> ApiErrors.userMessage(e) },
            )
        }
    }
}
