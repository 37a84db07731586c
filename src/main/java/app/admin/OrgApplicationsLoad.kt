package app.admin

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.OrgApplicationsResponse
import kotlinx.coroutines.flow.update

/**
 * Loads one page of organisation applications for the filters captured at launch. A failure keeps
 * the listed items and shows the error; loading ends either way.
 */
internal class OrgApplicationsLoad(
    private val viewModel: ApplicationsViewModel,
    private val kind: String?,
    private val status: String,
) {
    suspend fun run() {
        val result = ApiErrors.executeRequest { LoadOrgApplicationsCoroutine(viewModel, kind, status)() }
        viewModel.state.update {
            it.copy(
                loading = false,
                items = (result.getOrNull() as? OrgApplicationsResponse)?.items ?: it.items,
                message = result.exceptionOrNull()?.let(ApiErrors::userMessage),
            )
        }
    }
}
