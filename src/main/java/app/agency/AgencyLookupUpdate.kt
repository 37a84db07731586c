/*
 * Runs the agency lookup through ApiErrors.executeRequest and writes the outcome into the UI
 * state, always clearing the loading flag.
 */
package app.agency

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal suspend fun AgencyLookupUpdate(viewModel: AgencyViewModel, agencyId: String) {
    val loaded = ApiErrors.executeRequest {
        AgencyLookupFetch(viewModel, agencyId)
    }
    viewModel.uiState.update {
        it.copy(
            lookup = loaded.getOrNull(),
            lookupLoading = false,
            lookupError =
                loaded.exceptionOrNull()?.let { err ->
                    val code = ApiErrors.errorCode(err)
                    // Both not-found codes get a fixed Turkish message, while any other error uses
                    // the generic user message.
                    if (code == "AGENCY_NOT_FOUND" || code == "NOT_FOUND") {
                        "Bu ID ile ajans bulunamadı."
                    } else {
                        ApiErrors.userMessage(err)
                    }
                },
        )
    }
}
