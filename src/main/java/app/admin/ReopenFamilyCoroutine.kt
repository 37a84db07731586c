/*
 * Suspend action asking the admin API to reopen one family by id, passing the shared adminJson
 * with it.
 */
package app.admin

import admin.adminJson
import com.pelvalin.app.data.net.AdminFamilyDto

class ReopenFamilyCoroutine(
    private val repository: AdminFamilyPagingSource,
    private val family: AdminFamilyDto,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val api = repository.app.api
        val id = family.id
        api.adminReopenFamily(id, adminJson)
    }
}
