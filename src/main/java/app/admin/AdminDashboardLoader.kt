/*
 * Calls the admin dashboard endpoint through the owner's app container.
 */
package app.admin

class AdminDashboardLoader(
    private val owner: AdminViewModel
) {
    suspend operator fun invoke() = owner.appContainer.api.adminDashboard()
}
