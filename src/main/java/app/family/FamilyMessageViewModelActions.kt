package app.family

import androidx.lifecycle.viewModelScope
import app.admin.FamilyMuteAction
import app.admin.FamilyMuteAction2
import app.admin.MuteFamilyMember
import com.pelvalin.app.data.net.FamilyMemberDto
import com.pelvalin.app.data.net.OrgMemberDto
import com.pelvalin.app.data.net.FamilyRequestDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * What the family page (AppUtils.FamilyDetailScreen, FamilyScreenContent and its dialogs) calls on FamilyMessageViewModel,
 * each joining the request pieces of this package: the join request, join-request answers, member roles, the notice,
 * the bulk message, leaving, and the shown message. Answers land in FamilyState.message; the family is read again after.
 */

fun FamilyMessageViewModel.consumeMessage() = state.update { it.copy(message = null) }

fun FamilyMessageViewModel.requestJoin() {
    state.update { it.copy(busy = true) }
    viewModelScope.launch { familyRequestErrorUpdate({ joinFamily() }, "Kat\u0131lma iste\u011fin g\u00f6nderildi") }
}

fun FamilyMessageViewModel.respondToRequest(request: FamilyRequestDto, accept: Boolean) {
    state.update { it.copy(busy = true) }
    viewModelScope.launch {
        familyRequestErrorUpdate({ FamilyRequestResponse(accept, request) }, if (accept) "\u0130stek kabul edildi" else "\u0130stek reddedildi")
    }
}

/** [action] is the new role ("elder", "member", "owner") or "kick". */
fun FamilyMessageViewModel.changeMemberRole(member: FamilyMemberDto, action: String) {
    state.update { it.copy(busy = true) }
    viewModelScope.launch { familyRequestErrorUpdate({ FamilyMemberActionFetcher(this@changeMemberRole, member, action)() }, "G\u00fcncellendi") }
}

/**
 * Mutes [member] in the family's chat for [minutes] (null lifts the mute), through the first commit's mute calls:
 * an hour is FamilyMuteAction, a day FamilyMuteAction2, the lift MuteFamilyMember.
 */
fun FamilyMessageViewModel.muteMember(member: FamilyMemberDto, minutes: Int?) {
    val org = OrgMemberDto(member.userId, displayName = member.displayName, avatarUrl = member.avatarUrl, role = member.role)
    state.update { it.copy(busy = true) }
    viewModelScope.launch {
        familyRequestErrorUpdate({
            when (minutes) {
                60 -> FamilyMuteAction(app, familyId, org)
                1440 -> FamilyMuteAction2(app, familyId, org)()
                else -> MuteFamilyMember(app, familyId, org)()
            }
        }, if (minutes == null) "Susturma kald\u0131r\u0131ld\u0131" else "${member.displayName} susturuldu")
    }
}

fun FamilyMessageViewModel.saveNotice(notice: String) {
    state.update { it.copy(busy = true) }
    viewModelScope.launch { familyRequestErrorUpdate({ UpdateFamilyNoticeCoroutine(this@saveNotice, notice).invoke() }, "A\u00e7\u0131klama kaydedildi") }
}

fun FamilyMessageViewModel.sendBroadcast(body: String, onSent: () -> Unit) {
    state.update { it.copy(sendingMessage = true) }
    viewModelScope.launch { FamilyBroadcastSend(this@sendBroadcast, onSent, body) }
}

fun FamilyMessageViewModel.leave(onLeft: () -> Unit) {
    viewModelScope.launch { LeaveFamilyTask(onLeft, this@leave)() }
}
