/*
 * Fills a lazy list with an organisation's members from shared state. Each call reads the loaded
 * members and the online-only switch, filters them, and emits one clickable row per member, keyed
 * by user id. A tap writes that member into the selected state.
 */
package members

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.admin.AdminComposables
import app.palette.appColors
import com.pelvalin.app.data.net.OrgMemberDto
import com.pelvalin.app.data.net.OrgMembersDto

/**
 * The members list of an organisation's page (`app.admin.OrgDetailScreen`, kind [kind] 8): each loaded member (the
 * online ones alone while [onlineOnly]) with its id, role and gifts; a tap puts the member into [selected].
 */
class MemberListContent(
    private val kind: Int,
    private val members: MutableState<OrgMembersDto?>,
    private val selected: MutableState<OrgMemberDto?>,
    private val orgType: String,
    private val onlineOnly: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // If the members state is null, the list is empty. With onlineOnly false every member
        // passes; with it true, only online ones do. For example, three loaded members with one
        // online give one row.
        val shown = members.value?.items.orEmpty().filter { !onlineOnly.value || it.online }
        // Lazy list keys must be unique, so two members with the same userId would clash here.
        scope.items(shown, key = { it.userId }) { member ->
            Row(Modifier.fillMaxWidth().clickable { selected.value = member }, verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the name column take the spare width, which pushes the gift
                // counts to the row's end.
                Column(Modifier.weight(1f)) {
                    Text(member.displayName, color = appColors.text, fontSize = 14.sp)
                    // The role text comes from getRoleLabel for this organisation's type and the
                    // member's role.
                    Text("ID " + member.publicUid + " · " + AdminComposables.getRoleLabel(orgType, member.role), color = appColors.textMuted, fontSize = 11.sp)
                }
                // The received count goes beside the gift emoji and the sent count beside the
                // diamond.
                Text("🎁 " + member.giftsReceived + " · 💎 " + member.giftsSent, color = appColors.textMuted, fontSize = 11.sp)
            }
        }
    }
}
