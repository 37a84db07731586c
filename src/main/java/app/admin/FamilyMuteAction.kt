/*
 * Mutes one family member for 60 minutes by sending a JSON body with a minutes field to the family
 * mute call. MuteForHourRequest wraps that call as a suspend function object, so it can be held
 * and run later with no arguments.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.OrgMemberDto
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

@Suppress("FunctionName")
suspend fun FamilyMuteAction(service: AppState, userId: Long, member: OrgMemberDto) = service.api.familyMute(userId, member.userId, JsonObject(mapOf(Pair("minutes", JsonPrimitive(60)))))

/** [FamilyMuteAction] (an hour's mute) as the family member moderation ([ModerationAction]) runs it. */
class MuteForHourRequest(private val service: AppState, private val familyId: Long, private val member: OrgMemberDto) : suspend () -> Unit {
    override suspend fun invoke() {
        FamilyMuteAction(service, familyId, member)
    }
}
