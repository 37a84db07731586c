/*
 * Sends approval for one organization application's id through the view model's API and returns
 * the response.
 */
package app.admin

import com.pelvalin.app.data.net.OrgApplicationDto

class OrgApplicationApprover(
    private val viewModel: ApplicationsViewModel,
    private val application: OrgApplicationDto,
) {
    suspend fun approve(): Any = viewModel.appContext.api.adminApproveOrgApplication(application.id)
}
