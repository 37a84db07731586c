/*
 * Runs one small UI action per instance, chosen by kind, using two captured objects: target and
 * payload. Each branch casts those objects to the types its kind expects, then calls a view model,
 * navigator, state holder or function with them. Every branch returns Unit. A kind whose target or
 * payload have the wrong types fails at the cast. Any kind not listed explicitly falls to the last
 * branch, which reads payload as an OrgApplicationDto.
 */
@file:Suppress("UNCHECKED_CAST")

package app.room

import android.content.Context
import androidx.compose.runtime.MutableState
import app.admin.AdminDetailViewModel
import app.admin.AdminDevicesLoader2 as AdminDevicesLoader
import app.admin.openModerator
import app.admin.openUser
import app.admin.search
import app.admin.StateUpdateCallback as AdminInputLambda
import app.admin.AdminPeriodViewModel
import app.admin.PanelDugmesi as PanelButton
import app.family.MomentFeedViewModel as FeedViewModel
import app.nav.AppNavigator
import app.ui.rows.RewardViewModel
import app.auth.openUrl
import com.pelvalin.app.data.net.RoomVideoSnapshotDto
import app.room3.RoomViewModel
import app.social.ReportHandler
import app.social.SheetFlags
import app.social.StartConversationHandler
import app.social.UserState
import app.social.UserViewModel
import app.ui.screen.EditProfileState
import app.ui.screen.ProfileViewModel as EditProfileViewModel
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.pelvalin.app.data.net.AdminActiveSanction
import com.pelvalin.app.data.net.AdminDealerDto
import com.pelvalin.app.data.net.AdminKycDetail
import com.pelvalin.app.data.net.AdminKycDuplicate
import com.pelvalin.app.data.net.AdminUserDetail
import com.pelvalin.app.data.net.AdminWithdrawalDetail
import com.pelvalin.app.data.net.CokmeDto
import com.pelvalin.app.data.net.FamilyTagDto
import com.pelvalin.app.data.net.LevelTopUserDto
import com.pelvalin.app.data.net.ModeratorDto
import com.pelvalin.app.data.net.OrgApplicationDto
import com.pelvalin.app.data.net.RoomVideoDto
import com.pelvalin.app.data.net.SupportMessageDto
import com.pelvalin.app.ui.store.TelraTraItem
import kotlinx.coroutines.flow.update

/**
 * Action lambda shared by many call sites; each kind captures up to two objects
 * and performs one action with them.
 */
class HostActionLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : () -> Any? {

    /**
     * The arguments are swapped into place: the video becomes target and the context becomes
     * payload. Kind 1 opens that video's watch page.
     */
    constructor(context: Context?, video: RoomVideoDto?) : this(video, 1, context)

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                // Only the play flag comes from the captured video. The id sent to videoControl is
                // read from the view model's current videoState, so a stale captured dto still
                // controls the video loaded now.
                val playing = (target as RoomVideoDto).isPlaying
                val viewModel = payload as RoomViewModel
                val videoState = viewModel.videoState
                if (playing) {
                    val video = videoState.value?.video
                    // videoId stays null if videoState holds no video, and it is passed on
                    // unchanged. A playing video sends videoControl(id, true); a paused one sends
                    // false.
                    val videoId = video?.videoId
                    viewModel.runIfOpen({ viewModel.videoControl(videoId, true) }, false)
                } else {
                    val video = videoState.value?.video
                    val videoId = video?.videoId
                    viewModel.runIfOpen({ viewModel.videoControl(videoId, false) }, false)
                }
                Unit
            }
            1 -> {
                val videoId = (target as RoomVideoDto).videoId
                val url = "https://www.youtube.com/watch?v=" + videoId
                openUrl(payload as Context, url)
                Unit
            }
            2 -> {
                // Toggles an interest; at most 8 can be selected
                val viewModel = target as EditProfileViewModel
                // The payload is the interest code that was tapped.
                val code = payload as String
                (viewModel.profileState as MutableStateFlow<EditProfileState>).update { state ->
                    val interests = state.interests
                    // update can rerun this lambda if the flow changes concurrently, so the lambda
                    // only derives a copy. With 8 codes selected, tapping one of them removes it,
                    // while tapping a ninth leaves interests unchanged and sets only the message.
                    if (interests.contains(code)) {
                        state.copy(interests = interests.minus(code))
                    } else if (interests.size >= 8) {
                        state.copy(message = "En fazla 8 ilgi alanı seçebilirsin")
                    } else {
                        state.copy(interests = interests + code)
                    }
                }
                Unit
            }
            // Stores the captured item as the new value of the payload state, so readers of that
            // state recompose with it.
            3 -> {
                (payload as MutableState<Any?>).value = target as TelraTraItem
                Unit
            }
            // Kinds 4, 10 and 13 were kotlinx.serialization and Compose runtime lambdas R8 merged in (HostActionLambdaLibrary.kt).
            5 -> {
                (payload as MutableState<Any?>).value = false
                (target as FeedViewModel).refresh()
                // Kind 5 clears the payload flag before asking the feed to refresh.
                Unit
            }
            6 -> {
                // The family tag's id is all that reaches the navigator.
                val tagId = (payload as FamilyTagDto).id
                (target as AppNavigator).openFamily(tagId)
                Unit
            }
            7 -> {
                val navigator = payload as AppNavigator
                val openChat = BoundFunctionRef(
                    1,
                    navigator,
                    AppNavigator::class.java,
                    "openChat",
                    "openChat(J)V",
                    0,
                    14
                )
                val viewModel = target as UserViewModel
                val user = (viewModel.userState.value as UserState).user
                // Without a loaded user nothing happens. Otherwise the conversation starts in
                // viewModelScope, so it is cancelled if the view model is cleared.
                if (user != null) {
                    viewModel.viewModelScope.launch {
                        StartConversationHandler(openChat as (Long) -> Unit, viewModel, user).start()
                    }
                }
                Unit
            }
            8 -> {
                val id = payload as Long
                (target as AppNavigator).openUser(id)
                Unit
            }
            9 -> {
                // The sheet is hidden before the user check, so it closes even when no report is
                // sent. The reason is read from the state at the moment of the tap.
                SheetFlags.visible.value = false
                val reason = (payload as MutableState<*>).value as String
                val viewModel = target as UserViewModel
                val user = (viewModel.userState.value as UserState).user
                if (user != null) {
                    viewModel.viewModelScope.launch {
                        ReportHandler(viewModel, user, reason).report()
                    }
                }
                Unit
            }
            // Kind 11 follows the same pattern as kind 5: clear the flag, then refresh the wallet.
            11 -> {
                (payload as MutableState<Any?>).value = false
                (target as RewardViewModel).refreshWallet(false)
                Unit
            }
            12 -> {
                // Instead of clearing a flag, kind 12 bumps the counter, for example from 2 to 3,
                // then refreshes the wallet the same way.
                val counter = payload as MutableIntState
                counter.intValue = counter.intValue + 1
                (target as RewardViewModel).refreshWallet(false)
                Unit
            }
            // Stores the captured row as the selected value in the payload state.
            14 -> {
                (payload as MutableState<Any?>).value = target as CokmeDto
                Unit
            }
            15 -> {
                (target as AdminPeriodViewModel).selectPeriod(payload as String)
                Unit
            }
            // Kinds 16 and 17 both open the admin user detail, taking the userId from different
            // row types.
            16 -> {
                val userId = (payload as LevelTopUserDto).userId
                (target as AdminDetailViewModel).openUser(userId)
                Unit
            }
            17 -> {
                val userId = (payload as AdminDealerDto).userId
                (target as AdminDetailViewModel).openUser(userId)
                Unit
            }
            // Here target is a one-argument function, and it receives only the button's index.
            18 -> {
                val index = (payload as PanelButton).index
                (target as (Any?) -> Any?).invoke(index)
                Unit
            }
            19 -> {
                (target as AdminDetailViewModel).search(0, payload as String)
                Unit
            }
            20 -> {
                val userId = (payload as ModeratorDto).userId
                (target as AdminDetailViewModel).openModerator(userId)
                Unit
            }
            // Kinds 21 to 23 close the open KYC or withdrawal detail first, then open the linked
            // user.
            21 -> {
                val viewModel = target as AdminDetailViewModel
                viewModel.closeKycDetail()
                viewModel.openUser((payload as AdminKycDetail).userId)
                Unit
            }
            22 -> {
                val viewModel = target as AdminDetailViewModel
                viewModel.closeKycDetail()
                viewModel.openUser((payload as AdminKycDuplicate).userId)
                Unit
            }
            23 -> {
                val viewModel = target as AdminDetailViewModel
                viewModel.closeWithdrawalDetail()
                viewModel.openUser((payload as AdminWithdrawalDetail).userId)
                Unit
            }
            // Sets devices to null before the load starts, so the previous list is dropped while
            // loadDevices runs for this user's id in viewModelScope.
            24 -> {
                val detail = payload as AdminUserDetail
                val viewModel = target as AdminDetailViewModel
                viewModel.uiState.update { it.copy(devices = null) }
                val scope = viewModel.viewModelScope
                val userId = detail.id
                scope.launch { viewModel.loadDevices(userId) }
                Unit
            }
            // Only the sanction's id is passed to toggleBlock.
            25 -> {
                val sanctionId = (payload as AdminActiveSanction).id
                (target as AdminDetailViewModel).toggleBlock(sanctionId)
                Unit
            }
            // The dialog is cleared before the payload callback runs.
            26 -> {
                (target as AdminDetailViewModel).clearDialog()
                (payload as () -> Any?).invoke()
                Unit
            }
            27 -> {
                // effectiveUserId is what the target function receives, not any other id on the
                // message.
                val userId = (payload as SupportMessageDto).effectiveUserId
                (target as (Any?) -> Any?).invoke(userId)
                Unit
            }
            // The target receives the current input text, which may be null, along with a callback
            // bound to the same input state.
            28 -> {
                val inputState = payload as MutableState<*>
                val text = inputState.value as String?
                val callback = AdminInputLambda(4, inputState)
                (target as (Any?, Any?) -> Any?).invoke(text, callback)
                Unit
            }
            else -> {
                // Reached by every kind not matched above. The applicant id is handed to the
                // target function.
                val applicantId = (payload as OrgApplicationDto).applicantId
                (target as (Any?) -> Any?).invoke(applicantId)
                Unit
            }
        }
}
