/*
 * Fetches the current user's organization applications from the repository API.
 */
package app.earn

import com.pelvalin.app.data.net.OrgApplicationsResponse

suspend fun fetchOrgApplications(vm: ApplyFormViewModel): OrgApplicationsResponse =
    vm.repository.api.myOrgApplications()
