package app.admin

import com.pelvalin.app.data.net.AdminReportsResponse

/** The reports request for the hub's status filter that [LoadAdminReportsCoroutine] runs through ApiErrors.safeCall. */
class FetchAdminReportsCoroutine(private val owner: AdminViewModel) : suspend () -> AdminReportsResponse {
    override suspend fun invoke(): AdminReportsResponse = owner.appContainer.api.adminReports(owner.uiState.value.reportStatus, 50)
}
