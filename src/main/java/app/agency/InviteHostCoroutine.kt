/*
 * Invites a searched user to an agency, sending the trimmed message as null when it is blank.
 */
package app.agency

import com.pelvalin.app.data.net.InviteHostBody
import com.pelvalin.app.data.net.SearchUserDto

suspend fun AgencyViewModel.inviteHost(agencyId: Long, searchUser: SearchUserDto, message: String) {
    container.luckyApi.inviteToAgency(
        agencyId,
        InviteHostBody(searchUser.userId, message.trim().ifBlank { null })
    )
}
