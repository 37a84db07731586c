/*
 * Adds a member to an agency's assistants through the API, sending only the member's user id.
 */
package app.agency

import com.pelvalin.app.data.net.AddAssistantBody
import com.pelvalin.app.data.net.AgencyMemberDto

internal suspend fun AgencyViewModel.addAssistant(agencyId: Long, member: AgencyMemberDto) {
    container.luckyApi.addAgencyAssistant(
        agencyId,
        AddAssistantBody(member.userId)
    )
}
