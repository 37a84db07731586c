/*
 * Suspends on the admin dashboard API call and returns its result unchanged.
 */
package app.admin

class FetchAdminDashboard(private val viewModel: AdminViewModel) {
    suspend operator fun invoke() = viewModel.appContainer.api.adminDashboard()
}
