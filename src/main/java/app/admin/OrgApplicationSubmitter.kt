package app.admin

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.OrgApplicationDto
import kotlinx.coroutines.CoroutineScope

/**
 * Approves a family or agency application (the row set it busy before launching this); the list then drops it as
 * [RejectOrgApplicationAction] does for a rejection, with the success text or the error's message.
 */
class OrgApplicationSubmitter(
    private val viewModel: ApplicationsViewModel,
    private val dto: OrgApplicationDto,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest { OrgApplicationApprover(viewModel, dto).approve() }
        val ok = result.isSuccess
        viewModel.removeApplication(dto.id, ok, if (ok) "Başvuru onaylandı" else result.exceptionOrNull()?.let(ApiErrors::userMessage))
    }
}
