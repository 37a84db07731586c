package app.agency

import com.pelvalin.app.data.net.UpdateAgencyBody

/**
 * Any return value is ignored, and no view-model state is changed here.
 */
private suspend fun updateAgencyJob(viewModel: AgencyViewModel, agencyId: Long, body: UpdateAgencyBody) {
    viewModel.application.api.updateAgency(agencyId, body)
}

/** The agency settings' save that ActionDispatcher2 kind 2 and AgencyViewModel.saveSettings run: [body] to agency [agencyId]. */
class SaveAgencySettings(private val viewModel: AgencyViewModel, private val agencyId: Long, private val body: UpdateAgencyBody) {
    suspend operator fun invoke() = updateAgencyJob(viewModel, agencyId, body)
}
