package app.admin

import com.pelvalin.app.data.net.AdminKycDetail
import kotlinx.coroutines.flow.update

/**
 * Loads the admin KYC detail panel from the backend.
 *
 * The detail is stored on success and cleared on failure. The error is set to a
 * formatted message on failure and cleared on success.
 */
class KycDetailRefresher(
    private val viewModel: AdminViewModel,
    private val userId: Long,
) {
    suspend operator fun invoke() {
        val result = com.pelvalin.app.data.net.ApiErrors.executeRequest { KycFetchJob(viewModel, userId).run() }
        // Both fields are set in a single update, so a failure also clears any detail shown
        // earlier, and a success clears a stale error.
        viewModel.uiState.update {
            val detail: AdminKycDetail? = result.getOrNull()
            val error = result.exceptionOrNull()
            it.copy(
                kycDetail = detail,
                message = if (error != null) withdrawalErrorMessage(error) else null,
                // The queue's row (ActionDispatcher kind 5) sets busy while the application loads.
                busy = false,
            )
        }
    }
}
