/*
 * Wraps the organisation applications admin request as a suspend lambda, passing the optional
 * keyword and status filter through unchanged.
 */
package app.admin

class LoadOrgApplicationsCoroutine(
    private val service: ApplicationsViewModel,
    private val orgKeyword: String?,
    private val statusFilter: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val api = service.appContext.api
        return api.adminOrgApplications(orgKeyword, statusFilter)
    }
}
