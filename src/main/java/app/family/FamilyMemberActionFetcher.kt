/*
 * Sends one action string for one member to manageFamilyMember. The view model's familyId and the
 * member's userId pick the target, and the action is wrapped in a MemberActionBody.
 */
package app.family

import com.pelvalin.app.data.net.FamilyMemberDto
import com.pelvalin.app.data.net.MemberActionBody

class FamilyMemberActionFetcher(
    private val viewModel: FamilyMessageViewModel,
    private val member: FamilyMemberDto,
    private val action: String,
) {
    suspend operator fun invoke() = viewModel.app.api.manageFamilyMember(viewModel.familyId, member.userId, MemberActionBody(action))
}
