package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

class ModeratorsStateUpdater(private val viewModel: AdminViewModel) {
    suspend operator fun invoke() {
        // A failed fetch keeps the previous moderator list. Loading always ends; an error replaces
        // the message, a success keeps the one shown (such as a grant's confirmation).
        ApiErrors.safe { ModeratorsFetcher(viewModel)() }.let { r ->
            viewModel.uiState.update { s -> s.copy(loading = false, moderators = r.getOrNull()?.moderators ?: s.moderators, message = r.exceptionOrNull()?.let { ApiErrors.userMessage(it) } ?: s.message) }
        }
    }
}
