/*
 * Runs the rejection request and reports back through removeApplication with the application id, a
 * success flag and a message.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.OrgApplicationDto
import kotlinx.coroutines.CoroutineScope

class RejectOrgApplicationAction(
    private val onDone: () -> Unit,
    private val viewModel: ApplicationsViewModel,
    private val dto: OrgApplicationDto,
    private val reason: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest(RejectOrgApplication(viewModel, dto, reason))
        val ok = result.isSuccess
        // onDone runs before removeApplication and only on success.
        if (ok) onDone()
        viewModel.removeApplication(
            dto.id,
            ok,
            if (ok) "Ba\u015fvuru reddedildi" else result.exceptionOrNull()?.let(ApiErrors::userMessage)
        )
    }
}
