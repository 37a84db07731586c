/*
 * Removes a member from a family with one of two API calls, chosen by the admin flag, and wraps
 * that call in a suspend function object so a dialog can run it later.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MemberActionBody
import com.pelvalin.app.data.net.OrgActionBody
import com.pelvalin.app.data.net.OrgMemberDto

private suspend fun kickMember(admin: Boolean, container: AppState, familyId: Long, member: OrgMemberDto) {
    // Both branches send "kick" with member.userId. Admins use OrgActionBody with
    // adminFamilyMember, and others use MemberActionBody with manageFamilyMember.
    if (admin) {
        val requestBody = OrgActionBody("kick")
        container.api.adminFamilyMember(familyId, member.userId, requestBody)
    } else {
        val requestBody = MemberActionBody("kick")
        container.api.manageFamilyMember(familyId, member.userId, requestBody)
    }
}

/** [kickMember] as the member dialog's action ([OrgMemberActionLambda]) runs it. */
class KickMemberAction(
    private val admin: Boolean,
    private val app: AppState,
    private val familyId: Long,
    private val member: OrgMemberDto,
) : suspend () -> Unit {
    /**
     * Each call sends a new request. Nothing here catches failures, so they reach the caller.
     */
    override suspend fun invoke() = kickMember(admin, app, familyId, member)
}
