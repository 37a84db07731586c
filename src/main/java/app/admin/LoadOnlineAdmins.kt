/*
 * Suspending wrapper that calls api.adminOnline with 50 through the view model's app container.
 */
package app.admin

internal class LoadOnlineAdmins(
    private val viewModel: AdminViewModel,
) {
    suspend operator fun invoke() = viewModel.appContainer.api.adminOnline(50)
}
