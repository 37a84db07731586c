package app.admin

import com.pelvalin.app.data.net.AdminAgencyDto

/**
 * Sends only the agency id, and any exception from the call reaches whoever runs the lambda.
 */
fun approveAgency(model: AdminRepository, agency: AdminAgencyDto): suspend () -> Unit = {
    model.container.api.adminApproveAgency(agency.id)
}

/** The agency dialogs' confirmations ([OdaLevelRequest]): [call] runs as [AdminRepository.runAction] runs an agency's action, the dialog already closed. */
object AgencyActions {
    @JvmStatic
    fun runAgencyAction(repository: AdminRepository, id: Long, message: String, call: suspend () -> Unit) =
        repository.runAction(id, message, false, {}, call)
}
