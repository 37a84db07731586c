package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MemberActionBody
import com.pelvalin.app.data.net.OrgActionBody
import com.pelvalin.app.data.net.OrgMemberDto

/**
 * Both branches send the role "member"; the flag only picks which endpoint is called.
 */
suspend fun familyMemberActionCall(isAdminAction: Boolean, app: AppState, orgId: Long, member: OrgMemberDto) {
    if (isAdminAction) {
        app.api.adminFamilyMember(orgId, member.userId, OrgActionBody("member"))
    } else {
        app.api.manageFamilyMember(orgId, member.userId, MemberActionBody("member"))
    }
}

/** [familyMemberActionCall] (the elder role taken) as the member dialog's action ([OrgMemberActionLambda]) runs it. */
class FamilyMemberActionCall(
    private val admin: Boolean,
    private val app: AppState,
    private val familyId: Long,
    private val member: OrgMemberDto,
) : suspend () -> Unit {
    override suspend fun invoke() = familyMemberActionCall(admin, app, familyId, member)
}

/** Makes [member] an elder (assistant) of the family, through the admin's endpoint when [admin]. */
class SetElderRoleAction(
    private val admin: Boolean,
    private val app: AppState,
    private val familyId: Long,
    private val member: OrgMemberDto,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (admin) app.api.adminFamilyMember(familyId, member.userId, OrgActionBody("elder"))
        else app.api.manageFamilyMember(familyId, member.userId, MemberActionBody("elder"))
    }
}
