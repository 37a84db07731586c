/*
 * Requests admin devices for one organization through the view model's API, passing 20.
 */
package app.admin

class AdminDevicesLoader2(
    private val viewModel: AdminViewModel,
    private val orgId: Long,
) {
    suspend fun load(): Any = viewModel.appContainer.api.adminDevices(orgId, 20)
}
