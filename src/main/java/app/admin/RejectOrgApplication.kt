/*
 * Sends an admin rejection for one organisation application, posting the trimmed reason in an
 * ApplicationRejectBody and returning the result as Any.
 */
package app.admin

import com.pelvalin.app.data.net.ApplicationRejectBody
import com.pelvalin.app.data.net.OrgApplicationDto

class RejectOrgApplication(
    private val viewModel: ApplicationsViewModel,
    private val dto: OrgApplicationDto,
    private val reason: String,
) :
    suspend () -> Any {
    override suspend operator fun invoke(): Any {
        return viewModel.appContext.api.adminRejectOrgApplication(
            dto.id,
            ApplicationRejectBody(reason.trim())
        )
    }
}
