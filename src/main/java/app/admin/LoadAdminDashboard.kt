/*
 * Runs the dashboard fetch through ApiErrors.executeRequest and stores the summary in uiState only
 * when the result is an AdminDashboardDto.
 */
package app.admin

import com.pelvalin.app.data.net.AdminDashboardDto
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the admin dashboard summary into [AdminViewModel.uiState]. */
internal class LoadAdminDashboard(private val viewModel: AdminViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dashboard = ApiErrors.executeRequest { FetchAdminDashboard(viewModel)() }.getOrNull()
        // A failed request leaves the earlier dashboard in place and sets no error message.
        if (dashboard != null) {
            viewModel.uiState.update { it.copy(dashboard = dashboard) }
        }
    }
}
