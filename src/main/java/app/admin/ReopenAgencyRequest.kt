/*
 * Reopens the agency with the given record's id and passes the shared adminJson value with the
 * call.
 */
package app.admin

import admin.adminJson
import com.pelvalin.app.data.net.AdminAgencyDto

class ReopenAgencyRequest(
    private val owner: AdminRepository,
    private val dto: AdminAgencyDto
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        owner.container.api.adminReopenAgency(dto.id, adminJson)
    }
}
