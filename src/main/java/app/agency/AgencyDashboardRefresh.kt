/*
 * Refreshes the agency dashboard state in two concurrent rounds. The profile and request lists
 * load together and are merged into the UI state. Then, only when the profile shows an active
 * agency, five more sections load in parallel for the selected period and are written in one
 * update.
 */
package app.agency

import com.pelvalin.app.data.net.AgencyMeDto
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.AgencyDashboardRefresh(viewModel: AgencyViewModel) {
    val me = async { fetchMe(viewModel) }
    val requests = async { fetchRequests(viewModel) }
    val loadedMe = me.await().getOrNull()
    val loadedRequests = requests.await().getOrNull()
    // A failed fetch keeps the earlier value rather than clearing it. Only a failed profile fetch
    // sets the error message; a success there clears any old error.
    viewModel.uiState.update {
        it.copy(
            loading = false,
            me = loadedMe ?: it.me ?: AgencyMeDto(),
            requests = loadedRequests?.requests ?: it.requests,
            sentRequests = loadedRequests?.sent ?: it.sentRequests,
            error = me.await().exceptionOrNull()?.let { err -> ApiErrors.userMessage(err) },
        )
    }
    // The remaining sections are only loaded for an active agency.
    val agency = loadedMe?.agency ?: return
    if (agency.status != "active") return
    val range = viewModel.uiState.value.range
    val (f, t) = AgencyScreens.periodRange(range)
    val dash = async { viewModel.agencyDashboardResult(f, t) }
    val hosts = async { fetchAgencyJob(viewModel, range) }
    val settle = async { fetchSettlements(viewModel) }
    val members = async { fetchMembers(viewModel, agency.id) }
    val assist = async { viewModel.agencyAssistantsResult(agency.id) }
    // Unlike the first update, a failure here clears its section: the dashboard becomes null and
    // lists become empty. Pending settlements come before completed ones.
    viewModel.uiState.update {
        it.copy(
            dashboard = dash.await().getOrNull(),
            hosts = hosts.await().getOrNull().orEmpty(),
            settlements = settle.await().getOrNull()?.let { response -> response.pending + response.completed }.orEmpty(),
            members = members.await().getOrNull()?.items.orEmpty(),
            assistants = assist.await().getOrNull()?.items.orEmpty(),
        )
    }
}
