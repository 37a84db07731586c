/*
 * Reloads dashboard totals and hosts for a range in parallel and merges both results into the view
 * model state.
 */
package app.agency

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.loadAgencyDashboardJob(viewModel: AgencyViewModel, range: String) {
    val bounds = AgencyScreens.periodRange(range)
    val dashJob = async { viewModel.agencyDashboardResult(bounds.first, bounds.second) }
    val hostsJob = async { fetchAgencyJob(viewModel, range) }
    // Both requests have started before either is awaited.
    val hostsResult = hostsJob.await()
    // If the hosts load fails, the old hosts stay; a hosts error wins over a dashboard error for
    // the message.
    val dashResult = dashJob.await()
    // Results are dropped if another range was selected meanwhile.
    viewModel.state.update { st ->
        if (st.range != range) st else st.copy(statsLoading = false, dashboard = dashResult.getOrNull(), hosts = hostsResult.getOrNull() ?: st.hosts, message = (hostsResult.exceptionOrNull() ?: dashResult.exceptionOrNull())?.let(ApiErrors::userMessage) ?: st.message)
    }
}
