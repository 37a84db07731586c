/*
 * Implements a zero-argument function object that runs one menu or dialog action chosen by
 * actionId. Its three untyped fields are cast back to concrete types inside each branch, and the
 * position each value must occupy differs from branch to branch. Most branches first close a
 * dialog or clear a confirmation held in a MutableState, then navigate, call a callback, or launch
 * work in a view model's viewModelScope. Ids 0 to 28 are listed except 4 and 5; any other id,
 * including 4, 5 or anything above 28, falls into the else branch. A value of the wrong type makes
 * that branch's cast throw when invoked.
 */
package app.room

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.lifecycle.viewModelScope
import app.admin.AdminFamilyPagingSource
import app.admin.AdminViewModel
import app.admin.approveWithdrawal
import app.admin.updateWithdrawalState
import app.admin.BannerDeleteJob
import app.admin.GenderUpdateJob
import app.admin.KycApprove
import app.admin.ModeratorRemoveJob
import app.admin.MomentDeleteJob
import app.admin.RateUpdateJob
import app.admin.ReopenFamilyCoroutine
import app.agency.AgencyViewModel
import app.family.FamilyChatViewModel
import app.family.VideoPlayerController
import app.family.FamilyMessageDelete
import app.family.FamilyMessageViewModel
import app.family.LeaveFamilyTask
import app.nav.AppNavigator
import app.social.SheetFlags
import app.social.UserViewModel
import app.ui.screen.AudienceFilterViewModel
import app.ui.screen.logoutFlow
import app.room3.SyncMeydanLambda
import app.auth.openUrl
import androidx.compose.ui.focus.FocusManager
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminBannerDto
import com.pelvalin.app.data.net.AdminFamilyDto
import com.pelvalin.app.data.net.AdminKycDetail
import com.pelvalin.app.data.net.AdminUserDetail
import com.pelvalin.app.data.net.AdminWithdrawalDetail
import com.pelvalin.app.data.net.AgencyHostDailyResponse
import com.pelvalin.app.data.net.AgencyLookupDto
import com.pelvalin.app.data.net.AgencyMemberDto
import com.pelvalin.app.data.net.FamilyChatInfoDto
import com.pelvalin.app.data.net.FamilyChatMessageDto
import com.pelvalin.app.data.net.FamilyMemberDto
import com.pelvalin.app.data.net.ModeratorDto
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.NokaUrunYonetimDto
import com.pelvalin.app.data.net.OrgMemberDto
import com.pelvalin.app.data.net.PublicUserDto
import com.pelvalin.app.data.net.RoomVideoDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Click and menu actions, selected by [actionId].
 */
class MenuActionHandler(
    val callback: Any?,
    val argument: Any?,
    val state: Any?,
    val actionId: Int
) : () -> Any? {

    /**
     * Builds actionId 26 with onMissing as callback, playerState as argument and dialogVisible as
     * state. Invoking it sets dialogVisible to true when playerState is non-null, and otherwise
     * calls onMissing.
     */
    constructor(playerState: VideoPlayerController?, onMissing: () -> Unit, dialogVisible: MutableState<Boolean>) :
        this(onMissing, playerState, dialogVisible, 26)

    /**
     * Casts to generic types such as MutableState<Boolean> are unchecked, so a state of the wrong
     * element type passes the cast and fails only when its value is used. The result is always
     * Unit, including the early return in branch 27.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (actionId) {
            0 -> {
                val onDismiss = callback as () -> Unit
                onDismiss()
                val context = argument as Context
                val video = state as RoomVideoDto
                val url = "https://www.youtube.com/watch?v=" + video.videoId
                openUrl(context, url)
            }
            1 -> {
                val showToast = state as MutableState<Boolean>
                showToast.value = false
                val navigator = argument as AppNavigator
                val viewModel = callback as AudienceFilterViewModel
                // Closes the state before starting logout. The bound reference
                // navigator::toWelcome is passed to logoutFlow, and the work runs in
                // viewModelScope, so it lives as long as the view model rather than the click.
                viewModel.viewModelScope.launch { viewModel.logoutFlow(navigator::toWelcome) }
            }
            2 -> {
                val onDismiss = callback as () -> Unit
                onDismiss()
                val user = argument as PublicUserDto
                // A blocked user triggers a reload on the UserViewModel. Otherwise the shared
                // SheetFlags.visible is set to true, which is one flag for all users, not one per
                // user.
                if (user.isBlocked) {
                    (state as UserViewModel).loadData()
                } else {
                    SheetFlags.visible.value = true
                }
            }
            3 -> {
                val onDismiss = callback as () -> Unit
                val item = state as PublicUserDto
                val navigator = argument as AppNavigator
                // The menu is dismissed before navigating to the profile of item.id.
                onDismiss()
                navigator.openUser(item.id)
            }
            // Kinds 4 and 5 were Compose runtime lambdas R8 merged in (MenuActionHandlerRuntime.kt).
            6 -> {
                val app = argument as AppState
                val flag = state as MutableState<Any?>
                // R8's job on (AppState, state) is SyncMeydanLambda, the one such job of the first commit.
                @Suppress("UNCHECKED_CAST")
                (callback as CoroutineScope).launch(block = SyncMeydanLambda(app, flag, null) as suspend CoroutineScope.() -> Unit)
            }
            7 -> {
                val showToast = state as MutableState<Any?>
                showToast.value = null
                val moment = argument as MomentDto
                val vm = callback as AdminViewModel
                // Loading is set in uiState synchronously, before the coroutine starts, so the
                // screen shows progress at once.
                vm.uiState.update { it.copy(loading = true) }
                vm.viewModelScope.launch { MomentDeleteJob(vm, moment.id) }
            }
            8 -> {
                val showToast = state as MutableState<Any?>
                showToast.value = null
                val viewModel = callback as AdminViewModel
                val item = argument as ModeratorDto
                viewModel.uiState.update { it.copy(loading = true) }
                // Runs the same steps as the previous branch: clear the state, set loading, then
                // run the removal job for this moderator in viewModelScope.
                viewModel.viewModelScope.launch { ModeratorRemoveJob(viewModel, item).run() }
            }
            9 -> {
                val sender = state as MutableState<Boolean>
                sender.value = false
                val detail = argument as AdminKycDetail
                val viewModel = callback as AdminViewModel
                val id = detail.userId
                // approveKyc runs KycApprove and shows "Kimlik onaylandı" itself.
                viewModel.approveKyc(id)
            }
            10 -> {
                val open = state as MutableState<Boolean>
                open.value = false
                val w = argument as AdminWithdrawalDetail
                val viewModel = callback as AdminViewModel
                val id = w.id
                // Closes the dialog first, then launches updateWithdrawalState with the withdrawal
                // id, a success message and a lambda that approves that same id.
                viewModel.viewModelScope.launch {
                    viewModel.updateWithdrawalState(
                    id,
                    "Talep onaylandı. Ödemeyi yapınca “Ödendi” olarak işaretle.",
                    ) { viewModel.approveWithdrawal(id) }
                }
            }
            11 -> {
                val banner = argument as AdminBannerDto
                val viewModel = callback as AdminViewModel
                val deleteTarget = state as MutableState<Any?>
                // The banner id is read before deleteTarget is cleared, so clearing it right after
                // launch cannot change which banner is deleted.
                viewModel.viewModelScope.launch(block = BannerDeleteJob(viewModel, banner.id, null))
                deleteTarget.value = null
            }
            12 -> {
                val sliderValue = callback as Int?
                if (sliderValue != null) {
                    val rate = sliderValue
                    val forEveryone = (state as MutableState<Boolean>).value
                    val viewModel = argument as AdminViewModel
                    val mutableStateFlow = viewModel.uiState
                    // Only rates from 10 to 90 are saved
                    if (rate in 10..90) {
                        mutableStateFlow.update { it.copy(loading = true) }
                        viewModel.viewModelScope.launch(block = RateUpdateJob(viewModel, forEveryone, rate, null))
                    } else {
                        mutableStateFlow.update { it.copy(sheetNote = "Herkes için oran 10 ile 90 arasında olmalı") }
                    }
                }
            }
            13 -> {
                val detail = argument as AdminUserDetail
                val viewModel = callback as AdminViewModel
                val gender = state as String
                // Hands the gender job and its success message to runAction, with no local state
                // to clear.
                viewModel.runAction(GenderUpdateJob(viewModel, detail.id, gender), "Cinsiyet güncellendi")
            }
            14 -> {
                val showRecent = state as MutableState<Any?>
                showRecent.value = null
                val f = callback as AdminFamilyPagingSource
                val viewModel = argument as AdminFamilyDto
                val ok = "Aile yeniden açıldı: " + viewModel.name
                // The success message is the fixed prefix joined with the family name. The id,
                // that message, false, an empty lambda and the reopen job go to the paging
                // source's runAction after the recent state is cleared.
                f.runAction(viewModel.id, ok, false, {}, ReopenFamilyCoroutine(f, viewModel))
            }
            15 -> {
                val focus = callback as FocusManager
                focus.clearFocus()
                val onState = state as MutableState<String?>
                val onActionCode = argument as (String?) -> Unit
                // Focus is cleared first, then the current value of onState, which may be null,
                // goes to the callback.
                onActionCode(onState.value)
            }
            16 -> {
                val confirmTarget = state as MutableState<Any?>
                confirmTarget.value = null
                val text = argument as String
                val onDismiss = callback as (String?) -> Unit
                // Empty text becomes null, so the callback sees null for an empty string and the
                // text otherwise. A text holding only a space is passed unchanged.
                val s = if (text.length != 0) text else null
                onDismiss(s)
            }
            17 -> {
                val priceSelection = argument as MutableState<NokaUrunYonetimDto?>
                val viewModel = state as MutableState<Any?>
                val item = callback as NokaUrunYonetimDto
                // Stores the chosen item as the price selection, then clears the other state.
                priceSelection.value = item
                viewModel.value = null
            }
            18 -> {
                val show = state as MutableState<Boolean?>
                val searchText = argument as MutableState<String?>
                val agency = callback as String
                // Copies the agency string into searchText before hiding the list.
                searchText.value = agency
                show.value = false
            }
            19 -> {
                val target = state as MutableState<Any?>
                val onConfirm = callback as (Long?) -> Unit
                val the = argument as OrgMemberDto
                // Clears target before passing the member's userId to onConfirm.
                target.value = null
                onConfirm(the.userId)
            }
            20 -> {
                val viewModel = callback as AgencyViewModel
                // Closes the host detail before opening the room of hostUserId.
                viewModel.closeHostDetail()
                val host = state as AgencyHostDailyResponse
                val navigator = argument as AppNavigator
                navigator.openRoom(host.hostUserId)
            }
            21 -> {
                val confirmTarget = state as MutableState<Any?>
                confirmTarget.value = null
                val viewModel = callback as AgencyViewModel
                val item = argument as AgencyMemberDto
                val thisId = viewModel.currentAgencyId()
                // With no current agency id, the branch only clears confirmTarget. Otherwise
                // runUpdate gets the removal message, null, and a lambda that calls
                // removeAgencyMember with the agency id and the member's userId.
                if (thisId != null) {
                    val agencyId = thisId
                    viewModel.runUpdate(
                        "${item.displayName} ajanstan çıkarıldı",
                        null,
                    ) { viewModel.container.api.removeAgencyMember(agencyId, item.userId) }
                }
            }
            22 -> {
                val agency = argument as AgencyLookupDto
                val searchText = state as MutableState<String?>
                val onPicked = callback as (String, String?) -> Unit
                // Passes the picked agency name together with the current search text, which may
                // be null.
                onPicked(agency.name, searchText.value)
            }
            23 -> {
                val confirmTarget = state as MutableState<Any?>
                val vm = callback as FamilyChatViewModel
                val m = argument as FamilyChatMessageDto
                // Clears the confirmation before launching the delete for message m.
                confirmTarget.value = null
                vm.viewModelScope.launch { FamilyMessageDelete(vm, m) }
            }
            24 -> {
                val fam = argument as MutableState<Boolean?>
                // fam is always closed, and navigation to the family happens only when info is
                // non-null.
                fam.value = false
                val info = callback as FamilyChatInfoDto?
                if (info != null) {
                    val navigator = state as AppNavigator
                    navigator.openFamily(info.id)
                }
            }
            25 -> {
                val navigator = callback as AppNavigator
                val replyTarget = state as MutableState<Any?>
                val m = argument as FamilyChatMessageDto
                // Clears the reply target, then opens the room of the message sender.
                replyTarget.value = null
                navigator.openRoom(m.sender.userId)
            }
            26 -> {
                val dismiss = callback as () -> Unit
                val mems = state as MutableState<Boolean?>
                // Only whether argument is null matters here; its value is never read.
                if (argument != null) {
                    mems.value = true
                } else {
                    dismiss()
                }
            }
            27 -> {
                // Empty field: paste the trimmed clipboard text (at most 500 chars); otherwise clear it
                val length = (callback as String).length
                val onText = state as (String) -> Unit
                val text: String
                if (length == 0) {
                    // A null clipboard returns at once without calling onText, so the field keeps
                    // its text. trim runs before take, so leading spaces never count toward the
                    // 500 characters.
                    val clip = (argument as ClipboardManager).getText() ?: return Unit
                    text = clip.text.trim().take(500)
                } else {
                    // Any non-empty field makes this action clear the field instead of pasting.
                    text = ""
                }
                onText(text)
            }
            28 -> {
                val showDialog = state as MutableState<Boolean>
                showDialog.value = false
                val navigator = argument as AppNavigator
                val viewModel = callback as FamilyMessageViewModel
                // Closes the dialog, then builds LeaveFamilyTask with navigator::back and invokes
                // it inside the coroutine.
                viewModel.viewModelScope.launch { LeaveFamilyTask(navigator::back, viewModel)() }
            }
            else -> {
                // Catches every id not listed above, so an unlisted id with differently typed
                // fields fails at these casts.
                val target = state as MutableState<Any?>
                target.value = null
                val detail = argument as FamilyMemberDto
                val navigator = callback as AppNavigator
                navigator.openRoom(detail.userId)
            }
        }
        // Every branch except the early clipboard return reaches this line.
        return Unit
    }
}
