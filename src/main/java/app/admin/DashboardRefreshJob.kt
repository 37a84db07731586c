/*
 * Runs the dashboard loader and folds the result into uiState: success replaces the dashboard,
 * while failure keeps the old one and shows an error message.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

suspend fun DashboardRefreshJob(vm: AdminViewModel) {
    val r = ApiErrors.executeRequest { AdminDashboardLoader(vm)() }
    vm.uiState.update { it.copy(dashboard = r.getOrNull() ?: it.dashboard, loading = false, busy = false, message = r.exceptionOrNull()?.let(ApiErrors::userMessage)) }
}
