package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.OrgMemberDto

/**
 * Ajans üyesini ajanstan çıkarır. isTwoTierFlavor doğruysa admin uç noktası, değilse ajans uç noktası
 * kullanılır.
 */
suspend fun agencyMemberRemoval(
    isTwoTierFlavor: Boolean,
    envContainer: AppState,
    organizationId: Long,
    member: OrgMemberDto
) {
    // Only the endpoint differs. Both get the same organization id and member user id, and errors
    // propagate to the caller.
    if (!isTwoTierFlavor) envContainer.api.removeAgencyMember(organizationId, member.userId)
    else envContainer.api.adminAgencyRemove(organizationId, member.userId)
}

/** [agencyMemberRemoval] as the member dialog's action ([OrgMemberActionLambda]) runs it. */
class AgencyMemberRemoval(
    private val admin: Boolean,
    private val app: AppState,
    private val agencyId: Long,
    private val member: OrgMemberDto,
) : suspend () -> Unit {
    override suspend fun invoke() = agencyMemberRemoval(admin, app, agencyId, member)
}
