/*
 * Wraps many single-argument callbacks in one function-reference class. Each constructor fills in
 * the reference's receiver, owner, name and signature, and caseIndex alone picks the branch that
 * invoke runs. The secondary constructors derive the name and signature from the index through the
 * companion helpers, while the remaining indices go through the primary constructor. invoke casts
 * its argument and the receiver for each case, then forwards to a view model, navigator, state
 * flow or translation lookup.
 */
package app.room

import android.os.SystemClock
import app.admin.AdminDetailViewModel
import app.admin.AdminState
import app.nav.AppNavigator
import app.resources.Translations
import app.room.search.SearchViewModel
import com.pelvalin.app.data.net.RoomVideoSnapshotDto
import app.room3.RoomViewModel
import com.pelvalin.app.data.net.MomentDto
import app.family.MomentFeedViewModel as FeedVm
import app.admin.can
import app.admin.openUser
import app.admin.selectTab
import app.ui.screen.EditProfileState
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.screen.ProfileViewModel as ScreenProfileVm
import app.social.ProfileViewModel as SocialProfileVm
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.max
import kotlinx.coroutines.flow.update

/**
 * caseIndex is kept apart from the values handed to FunctionReferenceImpl, so name and signature
 * only describe the reference and never choose the behavior.
 */
class BoundFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Indices 4 to 9 map to their own setter names, and any other index, such as 3, is named
     * setTiktok. Every signature built here takes one String and returns void.
     */
    constructor(receiver: ScreenProfileVm, index: Int) : this(
        1,
        receiver,
        ScreenProfileVm::class.java,
        profileSetterName(index),
        profileSetterName(index) + "(Ljava/lang/String;)V",
        0,
        index,
    )
    /**
     * This constructor always uses case 28, so invoke calls can and returns its Boolean.
     */
    constructor(receiver: AdminState) : this(
        1,
        receiver,
        AdminState::class.java,
        "can",
        "can(Ljava/lang/String;)Z",
        0,
        28,
    )
    /**
     * Indices 22 and 23 are described as selectTab, the openUser indices as openUser, and every
     * other index as selectMaasAlt.
     */
    constructor(receiver: AdminDetailViewModel, index: Int) : this(
        1,
        receiver,
        AdminDetailViewModel::class.java,
        adminMemberName(index),
        adminMemberName(index) + if (adminMemberName(index) == "openUser") "(J)V" else "(I)V",
        0,
        index,
    )
    /**
     * This constructor always uses case 24, which opens a room by a Long id.
     */
    constructor(receiver: AppNavigator) : this(
        1,
        receiver,
        AppNavigator::class.java,
        "openRoom",
        "openRoom(J)V",
        0,
        24,
    )

    /**
     * Each case casts receiver and o1 to the types it expects, so a mismatched caseIndex fails
     * with ClassCastException. Most cases return Unit; case 28 returns a Boolean and case
     * 16 returns the translation.
     */
    override fun invoke(o1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Case 0 seeks relative to the current position. deltaMs may be negative, and the
                // sum is passed as is to setVideoPosition.
                val deltaMs = (o1 as Number).toLong()
                val vm = receiver as RoomViewModel
                // With no video loaded, the seek is dropped and Unit is returned.
                val room = vm.videoState.value?.video ?: return Unit
                val now = SystemClock.elapsedRealtime()
                val lastEcho = vm.lastPositionUpdate
                // Right after a local seek the locally held position is used instead of the server-derived one.
                val shouldHoldOptimistic = lastEcho > 0 && now - lastEcho <= 1_500
                // If lastEcho was 1_000 ms ago, vm.cursor is kept. If it was 2_000 ms ago, or
                // lastEcho is 0, the position comes from the video snapshot.
                val current =
                    if (shouldHoldOptimistic) vm.cursor
                    else room.let { video ->
                        val serverNow = SystemClock.elapsedRealtime() + vm.serverClock.offsetMillis
                        if (video.state == "playing")
                            // With positionMs 10_000, serverNow minus stateAt of 2_000 and deltaMs
                            // 5_000, the new position is 17_000. max stops a stateAt ahead of
                            // serverNow from moving the position backwards. A video that is not
                            // playing uses positionMs alone.
                            video.positionMs + max(0L, serverNow - video.stateAt)
                        else
                            video.positionMs
                    }
                vm.setVideoPosition(current + deltaMs)
                Unit
            }
            1 -> {
                val positionMs = (o1 as Number).toLong()
                (receiver as RoomViewModel).setVideoPosition(positionMs)
                Unit
            }
            2 -> {
                val q = o1 as String
                (receiver as SearchViewModel).onQuery(q)
                Unit
            }
            3 -> {
                val tiktok = o1 as String
                ((receiver as ScreenProfileVm).profileState as MutableStateFlow<EditProfileState>).update { it.copy(tiktok = tiktok.take(200)) }
                Unit
            }
            4 -> {
                val youtube = o1 as String
                ((receiver as ScreenProfileVm).profileState as MutableStateFlow<EditProfileState>).update { it.copy(youtube = youtube.take(200)) }
                Unit
            }
            5 -> {
                val instagram = o1 as String
                ((receiver as ScreenProfileVm).profileState as MutableStateFlow<EditProfileState>).update { it.copy(instagram = instagram.take(200)) }
                Unit
            }
            6 -> {
                val facebook = o1 as String
                ((receiver as ScreenProfileVm).profileState as MutableStateFlow<EditProfileState>).update { it.copy(facebook = facebook.take(200)) }
                Unit
            }
            7 -> {
                val name = o1 as String
                ((receiver as ScreenProfileVm).profileState as MutableStateFlow<EditProfileState>).update { it.copy(displayName = name.take(25)) }
                Unit
            }
            8 -> {
                val birth = o1 as String
                ((receiver as ScreenProfileVm).profileState as MutableStateFlow<EditProfileState>).update { it.copy(birthDate = birth.take(10)) }
                Unit
            }
            9 -> {
                val bio = o1 as String
                ((receiver as ScreenProfileVm).profileState as MutableStateFlow<EditProfileState>).update { it.copy(bio = bio.take(160)) }
                Unit
            }
            10 -> {
                // Any Number is accepted here, and toInt narrows it before reload.
                val userId = (o1 as Number).toInt()
                (receiver as SocialProfileVm).reload(userId)
                Unit
            }
            11 -> {
                val moment = o1 as MomentDto
                (receiver as FeedVm).toggleLike(moment)
                Unit
            }
            12 -> {
                val it = (o1 as Number).toLong()
                (receiver as AppNavigator).openUser(it)
                Unit
            }
            13 -> {
                val targetId = (o1 as Number).toLong()
                (receiver as FeedVm).setTargetId(targetId)
                Unit
            }
            14 -> {
                val uid = (o1 as Number).toLong()
                (receiver as AppNavigator).openChat(uid)
                Unit
            }
            // Kind 15 was the Compose foundation's hardware-key input of a text field, R8 merged in (BoundFunctionRefKeyInput.kt).
            16 -> {
                val key = o1 as String
                // Case 16 is the only branch that returns a String: the result of translate.
                Translations.translate(key)
            }
            // These eight indices share one body. References built with them differ only in
            // caseIndex.
            17, 18, 19, 20, 21, 25, 26, 27 -> {
                val id = (o1 as Number).toLong()
                (receiver as AdminDetailViewModel).openUser(id)
                Unit
            }
            22, 23 -> {
                val index = (o1 as Number).toInt()
                (receiver as AdminDetailViewModel).selectTab(index)
                Unit
            }
            24 -> {
                val it = (o1 as Number).toLong()
                (receiver as AppNavigator).openRoom(it)
                Unit
            }
            28 -> {
                val permission = o1 as String
                (receiver as AdminState).can(permission)
            }
            else -> {
                // Any unlisted index, including negative ones, lands here and expects an
                // AdminDetailViewModel. uiState is updated before reload is called, so the new
                // maasAlt is already set when reload runs.
                val index = (o1 as Number).toInt()
                val vm = receiver as AdminDetailViewModel
                vm.uiState.update { it.copy(maasAlt = index) }
                vm.reload()
                Unit
            }
        }
    }

    private companion object {
        /** Name of the profile setter that the given case index refers to. */
        fun profileSetterName(index: Int): String = when (index) {
            4 -> "setYoutube"
            5 -> "setInstagram"
            6 -> "setFacebook"
            7 -> "setName"
            8 -> "setBirth"
            9 -> "setBio"
            else -> "setTiktok"
        }

        /** Name of the admin detail member that the given case index refers to. */
        fun adminMemberName(index: Int): String = when (index) {
            // These groups mirror the branches of invoke. Changing one without the other makes the
            // described name disagree with the action that runs.
            22, 23 -> "selectTab"
            17, 18, 19, 20, 21, 25, 26, 27 -> "openUser"
            else -> "selectMaasAlt"
        }
    }
}
