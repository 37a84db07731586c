/*
 * Revokes one sanction and updates the admin UI state. A failure clears busy and shows the error.
 * A success reloads the open user detail and marks that sanction inactive locally.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.userMessage
import kotlinx.coroutines.flow.update

class RemoveSanctionJob(private val viewModel: AdminViewModel, private val userId: Long) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { app.admin.RevokeSanctionAction(viewModel = viewModel, sanctionId = userId)() }
        if (result.isFailure) {
            viewModel.uiState.update { it.copy(busy = false, message = result.exceptionOrNull()?.userMessage()) }
        } else {
            // The reload uses the detail held in state at this moment; if no detail is open,
            // nothing reloads.
            viewModel.uiState.value.detail?.let { viewModel.loadUserDetail(it.id) }
            // Only the entry whose id equals userId is flipped to inactive; every other sanction
            // is kept as it was.
            viewModel.uiState.update { 
                it.copy(
                    sanctions = it.sanctions.map { s -> if (s.id == userId) s.copy(active = false) else s },
                    busy = false,
                    message = "Yaptırım kaldırıldı"
                )
            }
        }
    }
}
