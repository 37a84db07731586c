package app.admin

import com.pelvalin.app.data.net.AdminAgencyDto
import com.pelvalin.app.data.net.AdminCloseBody

// Closes an agency, sending the trimmed reason text.
fun closeAgency(model: AdminRepository, agency: AdminAgencyDto, reason: String): suspend () -> Unit = {
    model.container.api.adminCloseAgency(agency.id, AdminCloseBody(reason.trim()))
}
