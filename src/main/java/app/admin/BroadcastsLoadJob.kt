/*
 * Loads the admin broadcasts and merges them into the view model's state in a single update.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal class BroadcastsLoadJob(private val viewModel: AdminViewModel) {
    suspend fun run() {
        val result = ApiErrors.guard { viewModel.appContainer.api.adminBroadcasts() }
        // On failure the old broadcasts stay and the message comes from
        // AdminErrors.levelErrorMessage, not ApiErrors.userMessage; on success the message is
        // cleared, and loading is cleared either way.
        viewModel.uiState.update { current ->
            current.copy(
                broadcasts = result.getOrNull()?.items ?: current.broadcasts,
                loading = false,
                message = result.exceptionOrNull()?.let(::levelErrorMessage),
            )
        }
    }
}
