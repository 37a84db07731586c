package app.agency

suspend fun AgencyViewModel.leaveAgency() {
    // Failures propagate as exceptions, and no ui state changes here.
    container.luckyApi.leaveAgency()
}

/** Leaving the agency as the screen's update runs it (AgencyLogoAction kind 1 hands it to runUpdate). */
class LeaveAgencyCoroutine(
    private val viewModel: AgencyViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.leaveAgency()
}

/** Removing the agency's logo (AgencyLogoAction kind 0): the agency's logo URL sent as null. */
class UpdateAgencyLogoJob(
    private val viewModel: AgencyViewModel,
    private val agencyId: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.repository.luckyApi.updateAgencyJson(agencyId, kotlinx.serialization.json.JsonObject(mapOf("logoUrl" to kotlinx.serialization.json.JsonNull)))
    }
}
