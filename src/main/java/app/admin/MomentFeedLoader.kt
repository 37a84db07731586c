package app.admin

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MomentFeedResponse
import kotlinx.coroutines.flow.updateAndGet

class MomentFeedLoader(
    private val viewModel: AdminViewModel,
) {
    suspend fun load() {
        val result = ApiErrors.executeRequest { PendingMomentsRequest(viewModel)() }
        // A failed load keeps the earlier pending list; success clears message, and loading is
        // always reset.
        viewModel.uiState.updateAndGet { state ->
            val feed = result.getOrNull()
            state.copy(
                loading = false,
                pendingMoments = feed?.items ?: state.pendingMoments,
                message = result.exceptionOrNull()?.let { ApiErrors.userMessage(it) },
            )
        }
    }
}
