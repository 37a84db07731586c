package app.agency

import com.pelvalin.app.data.net.UpdateAgencyBody

/**
 * Any return value is ignored, and no view-model state is changed here.
 */
private suspend fun updateAgencyJob(viewModel: AgencyViewModel, agencyId: Long, body: UpdateAgencyBody) {
    viewModel.application.api.updateAgency(agencyId, body)
}
