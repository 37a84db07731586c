/*
 * Calls the family mute endpoint for one member, identified by its userId, in the given family; it
 * returns Unit, so callers get no response value.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.OrgMemberDto
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

// Lifts the member's mute in the family: "minutes" is sent as null.
internal class MuteFamilyMember(
    private val app: AppState,
    private val familyId: Long,
    private val member: OrgMemberDto,
) : suspend () -> Unit {
    override suspend fun invoke() {
        app.api.familyMute(
            familyId,
            member.userId,
            JsonObject(mapOf("minutes" to JsonNull)),
        )
    }
}
