/*
 * Fetches the admin dealer list through the view model's container API.
 */
package app.admin

class FetchDealersAction(
    val viewModel: AdminViewModel
) {
    suspend operator fun invoke() = viewModel.appContainer.api.adminDealers()
}
