/*
 * Suspend lambda that reads the owner's current query when invoked and passes it, or null if
 * blank, with 30 to api.families.
 */
package app.family

class FamilySearchFetch(private val owner: LiveViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val api = owner.repository.api
        val query = owner.uiStateFlow.value.query
        return api.families(query.ifBlank { null }, 30)
    }
}
