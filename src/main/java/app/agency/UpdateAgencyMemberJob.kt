package app.agency

import com.pelvalin.app.data.net.AgencyMemberDto
import kotlinx.serialization.json.JsonObject

/** Sends a member's changed fields [body] (a commission edit, LambdaDispatcher kind 16) (runUpdate loads the agency again once it goes through). */
class UpdateAgencyMemberJob(
    private val viewModel: AgencyViewModel,
    private val agencyId: Long,
    private val member: AgencyMemberDto,
    private val body: JsonObject,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.container.api.updateAgencyMember(agencyId, member.userId, body)
    }
}
