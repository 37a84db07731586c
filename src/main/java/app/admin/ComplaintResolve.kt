/*
 * Runs the resolve request for one report, then folds its result into the view model's UI state:
 * success drops that report from the list, failure shows the error text.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

/**
 * Şikayeti işler; başarılı olursa listeden çıkarır.
 */
suspend fun complaintResolve(
    viewModel: AdminViewModel,
    reportId: Long,
    note: String,
) {
    val result = ApiErrors.executeRequest(SubmitReport(viewModel, reportId, note))
    // Both branches clear loading. On success, reports with ids 3 and 7 and reportId 7 leave only
    // report 3.
    viewModel.uiState.update { s ->
        result.fold(
            onSuccess = {
                s.copy(
                    reports = s.reports.filter { it.id != reportId },
                    loading = false,
                    message = "Şikayet işlendi",
                )
            },
            onFailure = { e ->
                s.copy(loading = false, message = ApiErrors.userMessage(e))
            },
        )
    }
}
