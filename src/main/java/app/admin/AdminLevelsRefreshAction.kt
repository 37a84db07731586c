/*
 * Fetches the admin levels overview through ApiErrors.executeRequest and folds the outcome into
 * the view model's uiState in one atomic update.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

class AdminLevelsRefreshAction(private val repository: AdminViewModel) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { repository.appContainer.api.adminLevelsOverview() }
        // A failed request keeps the previous levels
        repository.uiState.update {
            // Either outcome ends loading, and a success sets message to null so an earlier error
            // disappears.
            it.copy(
                loading = false,
                levels = result.getOrNull() ?: it.levels,
                message = result.exceptionOrNull()?.let(::levelErrorMessage),
            )
        }
    }
}
