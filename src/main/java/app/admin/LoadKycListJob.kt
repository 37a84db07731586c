/*
 * Loads the KYC queue for one status filter into the admin UI state; on failure the queue becomes
 * empty and an error message is set.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

class LoadKycListJob(private val viewModel: AdminViewModel, private val key: String) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { app.admin.FetchKycListAction(viewModel = viewModel, statusFilter = key)() }
        viewModel.uiState.update { 
            // A result whose filter is no longer selected is dropped without touching the state.
            if (it.kycFilter == key) {
                it.copy(loading = false, kycQueue = result.getOrNull()?.items ?: emptyList(), message = result.exceptionOrNull()?.withdrawalErrorMessage())
            } else {
                it
            }
        }
    }
}
