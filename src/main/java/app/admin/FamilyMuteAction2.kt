/*
 * Calls the family mute endpoint for member.userId under userId with a JSON body setting minutes
 * to 1440, which is 24 hours; errors from the call are not caught here.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.OrgMemberDto
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class FamilyMuteAction2(private val viewModel: AppState, private val userId: Long, private val member: OrgMemberDto) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val body = JsonObject(mapOf("minutes" to JsonPrimitive(1440)))
        viewModel.api.familyMute(userId, member.userId, body)
    }
}
