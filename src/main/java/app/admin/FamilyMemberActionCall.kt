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
