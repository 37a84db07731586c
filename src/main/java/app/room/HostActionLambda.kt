@file:Suppress("UNCHECKED_CAST")

package app.room

import android.content.Context
import androidx.compose.runtime.MutableState
import app.admin.AdminDetailViewModel
import app.admin.AdminDevicesLoader
import app.admin.AdminInputLambda
import app.admin.AdminPeriodViewModel
import app.admin.PanelButton
import app.family.FeedViewModel
import app.nav.AppNavigator
import app.ui.rows.RewardViewModel
import app.room3.RoomVideoUi
import app.room3.RoomViewModel
import app.room3.VideoControlCall
import app.room3.VideoPauseCall
import app.social.ReportHandler
import app.social.SheetFlags
import app.social.StartConversationHandler
import app.social.UserState
import app.social.UserViewModel
import app.ui.screen.EditProfileViewModel
import com.pelvalin.app.data.net.AdminActiveSanction
import com.pelvalin.app.data.net.AdminDealerDto
import com.pelvalin.app.data.net.AdminKycDetail
import com.pelvalin.app.data.net.AdminKycDuplicate
import com.pelvalin.app.data.net.AdminUserDetail
import com.pelvalin.app.data.net.AdminWithdrawalDetail
import com.pelvalin.app.data.net.CokmeDto
import com.pelvalin.app.data.net.FamilyTagDto
import com.pelvalin.app.data.net.JsonNamesAnnotation
import com.pelvalin.app.data.net.LevelTopUserDto
import com.pelvalin.app.data.net.ModeratorDto
import com.pelvalin.app.data.net.OrgApplicationDto
import com.pelvalin.app.data.net.RoomVideoDto
import com.pelvalin.app.data.net.SupportMessageDto
import com.pelvalin.app.ui.store.TelraTraItem
import kotlinx.coroutines.flow.update
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import java.util.Locale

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
     * Argument order is swapped here: the video becomes target and the context becomes payload,
     * under kind 1.
     */
    constructor(context: Context?, video: RoomVideoDto?) : this(video, 1, context)

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                // The same videoId lookup feeds either call. It is null when the UI state holds no
                // video, and only the call type depends on isPlaying.
                val playing = (target as RoomVideoDto).isPlaying()
                val viewModel = payload as RoomViewModel
                val videoState = viewModel.videoState
                if (playing) {
                    val video = (videoState.value as RoomVideoUi).video
                    val videoId = video?.videoId
                    viewModel.runIfOpen(VideoPauseCall(null, videoId, viewModel), false)
                } else {
                    val video = (videoState.value as RoomVideoUi).video
                    val videoId = video?.videoId
                    viewModel.runIfOpen(VideoControlCall(null, videoId, viewModel), false)
                }
                Unit
            }
            1 -> {
                val videoId = (target as RoomVideoDto).videoId
                // The id is appended as is, so the link is only as valid as videoId.
                val url = "https://www.youtube.com/watch?v=" + videoId
                android.support.v4.media.session.b_2.o0(payload as Context, url)
                Unit
            }
            2 -> {
                // Toggles an interest; at most 8 can be selected
                val viewModel = target as EditProfileViewModel
                val code = payload as String
                // update may run the lambda more than once under contention, so it only builds a
                // new copy and has no side effects.
                viewModel.state.update { state ->
                    val interests = state.interests
                    // Removal is always allowed. The limit is checked only when adding: with 8
                    // selected, a ninth sets errorMessage and leaves interests unchanged.
                    if (interests.contains(code)) {
                        state.copy(interests = S6.n_2.A0(code, interests))
                    } else if (interests.size >= 8) {
                        state.copy(errorMessage = "En fazla 8 ilgi alanı seçebilirsin")
                    } else {
                        state.copy(interests = interests + code)
                    }
                }
                Unit
            }
            3 -> {
                (payload as MutableState<Any?>).value = target as TelraTraItem
                Unit
            }
            4 -> {
                val serializer = target as E7.v_2
                val values = serializer.a
                val serialName = payload as String
                // The descriptor is sized to the value count. Each value becomes one required
                // (non-optional) element, in array order.
                val descriptor: PluginGeneratedSerialDescriptor = E7.u_2(serialName, values.size)
                for (entry in values) {
                    descriptor.addElement(entry.name, false)
                }
                descriptor
            }
            5 -> {
                (payload as MutableState<Any?>).value = false
                (target as FeedViewModel).loader.reload()
                // The flag is cleared before reload is called.
                Unit
            }
            6 -> {
                val tagId = (payload as FamilyTagDto).id
                (target as AppNavigator).openFamily(tagId)
                Unit
            }
            7 -> {
                val navigator = payload as AppNavigator
                val openChat = NavigatorFunctionRef(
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
                // No conversation starts until the user is loaded; the click is then ignored.
                if (user != null) {
                    q7.y_2.y(
                        androidx.lifecycle.V_2.h(viewModel),
                        null,
                        null,
                        StartConversationHandler(openChat, viewModel, user, null),
                        3
                    )
                }
                Unit
            }
            8 -> {
                val id = payload as Long
                (target as AppNavigator).openProfile(id)
                Unit
            }
            9 -> {
                // The sheet is hidden even when no user is loaded. The reason is read from the
                // state at click time, not when the lambda was created.
                SheetFlags.reportSheetVisible.value = false
                val reason = (payload as MutableState<*>).value as String
                val viewModel = target as UserViewModel
                val user = (viewModel.userState.value as UserState).user
                if (user != null) {
                    q7.y_2.y(
                        androidx.lifecycle.V_2.h(viewModel),
                        null,
                        null,
                        ReportHandler(viewModel, user, reason, null),
                        3
                    )
                }
                Unit
            }
            10 -> {
                // Maps every accepted JSON name of the descriptor's elements to the element index
                val map = LinkedHashMap<String, Int>()
                val json = payload as F7.c_2
                val descriptor = target as SerialDescriptor
                // Lowercasing applies only when both the json.a_2 flag and the kind test hold.
                // Locale.ROOT keeps keys independent of the device locale, for instance Turkish
                // dotted and dotless i.
                val lowercase = json.a_2.n && descriptor.kind == C7.j_2.n
                val strategy = G7.o.r(json, descriptor)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val jsonNames = descriptor.getElementAnnotations(index)
                        .filterIsInstance<F7.p_2>()
                        .singleOrNull()
                    if (jsonNames != null) {
                        for (alternative in (jsonNames as JsonNamesAnnotation).names) {
                            val key = if (lowercase) alternative.lowercase(Locale.ROOT) else alternative
                            G7.o.g(map, descriptor, key, index)
                        }
                    }
                    // Lowercasing takes precedence over the naming strategy. With neither, only
                    // annotated alternative names are added and the plain element name is not.
                    val name = if (lowercase) {
                        descriptor.getElementName(index).lowercase(Locale.ROOT)
                    } else if (strategy != null) {
                        strategy.a(descriptor, descriptor.getElementName(index))
                    } else {
                        null
                    }
                    if (name != null) {
                        G7.o.g(map, descriptor, name, index)
                    }
                }
                // With no names collected, a shared empty map is returned instead of the new one.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            11 -> {
                (payload as MutableState<Any?>).value = false
                (target as RewardViewModel).refreshWallet(false)
                Unit
            }
            12 -> {
                val counter = payload as Z.i0_2
                // The counter goes up by exactly one on each call, before the refresh.
                counter.e(counter.d() + 1)
                (target as RewardViewModel).refreshWallet(false)
                Unit
            }
            13 -> {
                // Visits every occupied slot of the scatter set
                val set = target as u.K_2
                val elements = set.b
                val metadata = set.a_2
                // Each metadata word holds 8 slot bytes. The final word is not scanned as a group
                // start.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Words whose test finds no occupied byte are skipped entirely.
                        if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                            // This is 8 for every word before lastIndex and 7 for the word at
                            // lastIndex. For example, with i = lastIndex the inverted difference
                            // is -1, and shifting gives 1.
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                // A byte below 128 marks an occupied slot. The element index is
                                // word index times 8 plus the byte position.
                                if (slot and 0xffL < 128L) {
                                    val element = elements[(i shl 3) + j]
                                    (payload as Z.x_2).z(element)
                                }
                                slot = slot shr 8
                            }
                            // A short final group means the scan has ended, so the method returns
                            // after it.
                            if (slotCount != 8) {
                                return Unit
                            }
                        }
                        if (i == lastIndex) {
                            return Unit
                        }
                        i++
                    }
                }
                Unit
            }
            14 -> {
                (payload as MutableState<Any?>).value = target as CokmeDto
                Unit
            }
            15 -> {
                (target as AdminPeriodViewModel).selectPeriod(payload as String)
                Unit
            }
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
            21 -> {
                val viewModel = target as AdminDetailViewModel
                // The KYC detail is closed before the user is opened; 580 and 586 follow the same
                // order.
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
            24 -> {
                val detail = payload as AdminUserDetail
                val viewModel = target as AdminDetailViewModel
                // The loading flag is set before the coroutine is launched, so the UI shows it at
                // once.
                viewModel.state.update { it.copy(devicesLoading = true) }
                val scope = androidx.lifecycle.V_2.h(viewModel)
                val userId = detail.userId
                q7.y_2.y(scope, null, null, AdminDevicesLoader(viewModel, userId, null), 3)
                Unit
            }
            25 -> {
                val sanctionId = (payload as AdminActiveSanction).id
                (target as AdminDetailViewModel).liftSanction(sanctionId)
                Unit
            }
            26 -> {
                (target as AdminDetailViewModel).dismissDetail()
                (payload as () -> Any?).invoke()
                Unit
            }
            27 -> {
                val userId = (payload as SupportMessageDto).effectiveUserId()
                (target as (Any?) -> Any?).invoke(userId)
                Unit
            }
            28 -> {
                val inputState = payload as MutableState<*>
                val text = inputState.value as String?
                val callback = AdminInputLambda(18, inputState)
                (target as (Any?, Any?) -> Any?).invoke(text, callback)
                Unit
            }
            else -> {
                val applicantId = (payload as OrgApplicationDto).applicantId()
                (target as (Any?) -> Any?).invoke(applicantId)
                Unit
            }
        }
}
