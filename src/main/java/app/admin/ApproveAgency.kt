package app.admin

import com.pelvalin.app.data.net.AdminAgencyDto

/**
 * Sends only the agency id, and any exception from the call reaches whoever runs the lambda.
 */
fun approveAgency(model: AdminRepository, agency: AdminAgencyDto): suspend () -> Unit = {
    model.container.api.adminApproveAgency(agency.id)
}
