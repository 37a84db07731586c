/*
 * Suspend lambda running the admin user search for an optional query with a fixed second argument
 * of 20.
 */
package app.admin

class SearchAdminUsersCoroutine(
    private val owner: AdminViewModel,
    private val query: String?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val api = owner.appContainer.api
        return api.adminSearchUsers(query, 20)
    }
}
