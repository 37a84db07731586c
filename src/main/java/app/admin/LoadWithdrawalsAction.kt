/*
 * Fetches withdrawals for one status filter and merges the result into the admin view model's UI
 * state, clearing the loading flag.
 */
package app.admin

import com.pelvalin.app.data.net.AdminWithdrawalsResponse
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal class LoadWithdrawalsAction(
    private val repository: AdminViewModel,
    private val statusFilter: String,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { withdrawalsAction(repository, statusFilter) }
        val state = repository.uiState
        // update is inline, so the return below exits invoke itself and leaves the state
        // untouched, including loading.
        state.update { current ->
            // Results for a filter that is no longer selected are dropped.
            if (current.withdrawalStatus != statusFilter) return
            // On failure the list becomes empty and message gets withdrawalErrorMessage's text; on
            // success message becomes null.
            current.copy(
                withdrawals = result.getOrNull()?.items.orEmpty(),
                loading = false,
                message = result.exceptionOrNull()?.let (::withdrawalErrorMessage),
            )
        }
    }
}
