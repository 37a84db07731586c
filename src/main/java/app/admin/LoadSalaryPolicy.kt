/*
 * Fetches the admin salary policy through the view model's appContainer API, untyped.
 */
package app.admin

class LoadSalaryPolicy(private val service: AdminViewModel) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return service.appContainer.api.adminSalaryPolicy()
    }
}
