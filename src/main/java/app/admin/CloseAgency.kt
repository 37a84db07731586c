package app.admin

import com.pelvalin.app.data.net.AdminAgencyDto
import com.pelvalin.app.data.net.AdminCloseBody

// Closes an agency, sending the trimmed reason text.
fun closeAgency(model: AgencyModel, agency: AdminAgencyDto, reason: String): suspend () -> Unit = {
    model.app.api.adminCloseAgency(agency.id, AdminCloseBody(reason.trim()))
}
