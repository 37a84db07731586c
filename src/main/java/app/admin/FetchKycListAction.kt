/*
 * Fetches the admin KYC list, passing the status filter through unchanged, null included.
 */
package app.admin

internal class FetchKycListAction(
    private val viewModel: AdminViewModel,
    private val statusFilter: String?,
) {
    // FetchKycList action
    suspend operator fun invoke() = viewModel.appContainer.api.adminKycList(statusFilter)
}
