/*
 * Fetches pending moments through the view model's container API, passing 50 to
 * adminPendingMoments.
 */
package app.admin

class PendingMomentsRequest(private val viewModel: AdminViewModel) {

    suspend operator fun invoke() = viewModel.appContainer.api.adminPendingMoments(50)
}
