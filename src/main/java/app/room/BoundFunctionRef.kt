package app.room

import android.os.SystemClock
import android.view.KeyCharacterMap
import android.view.KeyEvent
import app.admin.AdminDetailViewModel
import app.admin.AdminState
import app.input.KeyInputHandler
import app.input.KeyTextAction
import app.keys.KeyEventTypes
import app.nav.AppNavigator
import app.protocol.KeyEventUtil
import app.resources.Translations
import app.room.search.SearchViewModel
import app.room3.RoomVideoUpdate
import app.room3.RoomViewModel
import app.text.editing.ComposingEditor
import text.link.TextRangeUtil
import com.pelvalin.app.data.net.MomentDto
import app.text.link.CharacterEvent as CharEvent
import app.family.MomentFeedViewModel as FeedVm
import app.ui.screen.ProfileViewModel as ScreenProfileVm
import app.social.ProfileViewModel as SocialProfileVm
import app.protocol.KeyEventWrapper as KeyWrapper
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.flow.update

/**
 * One callable object that serves many bound member references; caseIndex alone picks the
 * behaviour in invoke, and name and signature only describe the reference.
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
     * Index 3, and any index without its own setter name, falls back to setTiktok.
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
     * Only index 23 is described as selectTab; every other index is described as openUser.
     */
    constructor(receiver: AdminDetailViewModel, index: Int) : this(
        1,
        receiver,
        AdminDetailViewModel::class.java,
        if (index == 23) "selectTab" else "openUser",
        if (index == 23) "selectTab(I)V" else "openUser(J)V",
        0,
        index,
    )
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
     * with ClassCastException. Most cases return Unit; cases 15 and 28 return a Boolean and case
     * 16 returns the translation.
     */
    override fun invoke(o1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val deltaMs = (o1 as Number).toLong()
                val vm = receiver as RoomViewModel
                // With no video there is nothing to seek, so the delta is dropped.
                val room = (vm.errorMessage.value as RoomVideoUpdate).video ?: return Unit
                val now = SystemClock.elapsedRealtime()
                val lastEcho = vm.lastPositionUpdate
                // Right after a local seek the locally held position is used instead of the server-derived one.
                val shouldHoldOptimistic = lastEcho > 0 && now - lastEcho <= 1_500
                val current =
                    if (shouldHoldOptimistic) vm.cursor
                    else room.let { video ->
                        val serverNow = SystemClock.elapsedRealtime() + vm.serverClock.offsetMillis
                        if (video.state == "playing")
                            // Example: positionMs 10_000 with stateAt 4_000 ms before serverNow
                            // gives 14_000. max keeps clock skew from moving playback backwards.
                            video.positionMs + max(0L, serverNow - video.stateAt)
                        else
                            video.positionMs
                    }
                // Seeks relative to the current position; a delta of -10_000 from 14_000 lands on
                // 4_000.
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
                (receiver as SearchViewModel).updateQuery(q)
                Unit
            }
            3 -> {
                val tiktok = o1 as String
                (receiver as ScreenProfileVm).state.update { it.copy(tiktok = tiktok.take(200)) }
                Unit
            }
            4 -> {
                val youtube = o1 as String
                (receiver as ScreenProfileVm).state.update { it.copy(youtube = youtube.take(200)) }
                Unit
            }
            5 -> {
                val instagram = o1 as String
                (receiver as ScreenProfileVm).state.update { it.copy(instagram = instagram.take(200)) }
                Unit
            }
            6 -> {
                val facebook = o1 as String
                (receiver as ScreenProfileVm).state.update { it.copy(facebook = facebook.take(200)) }
                Unit
            }
            7 -> {
                val name = o1 as String
                (receiver as ScreenProfileVm).state.update { it.copy(name = name.take(25)) }
                Unit
            }
            8 -> {
                val birth = o1 as String
                (receiver as ScreenProfileVm).state.update { it.copy(birth = birth.take(10)) }
                Unit
            }
            9 -> {
                val bio = o1 as String
                (receiver as ScreenProfileVm).state.update { it.copy(bio = bio.take(160)) }
                Unit
            }
            10 -> {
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
            15 -> {
                val key = (o1 as KeyWrapper).event
                val handler = receiver as KeyInputHandler
                val input: CharEvent? =
                    if (key.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(key.unicodeChar)) {
                        val deadKeys = handler.deadKeyState
                        val unicodeChar = key.unicodeChar
                        // A dead key is remembered and combined with the next typed character.
                        val composed: Int? =
                            if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                                deadKeys.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                                null
                            } else {
                                val pending = deadKeys.pendingDeadChar
                                if (pending != null) {
                                    deadKeys.pendingDeadChar = null
                                    // getDeadChar returns 0 when the accent does not combine, so
                                    // the plain character is typed and the accent is dropped.
                                    KeyCharacterMap.getDeadChar(pending, unicodeChar).takeIf { it != 0 }
                                        ?: unicodeChar
                                } else {
                                    unicodeChar
                                }
                            }
                        // toChars also covers code points outside the Basic Multilingual Plane,
                        // which need two chars.
                        composed?.let { CharEvent(String(Character.toChars(it)), 1) }
                    } else null

                val composition = handler.composingText
                var handled = false
                if (input != null) {
                    // While editing is disabled, typed text is not committed and handled stays
                    // false.
                    if (handler.enabled) {
                        handler.commit(listOf(input))
                        composition.text = null
                        handled = true
                    }
                } else if (KeyEventTypes.isSame(KeyEventUtil.type(key), 2)) {
                    val action = handler.keyTextAction.commandOf(key)
                    // An action of 0 means the key maps to no command.
                    if (action != 0) {
                        // Commands that change the text only run while editing is enabled.
                        val editsText = when (action) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        if (!editsText || handler.enabled) {
                            // Starts true; the action may clear it, and its final value becomes
                            // the return value.
                            val wantsIme = Ref.BooleanRef()
                            wantsIme.element = true
                            val encode = KeyTextAction(action, handler, wantsIme)
                            val target = handler.app.current()
                            val snapshot = handler.inputSnapshot
                            val editor = ComposingEditor(
                                draft = snapshot,
                                settings = handler.inputSettings,
                                target = target,
                                composer = composition,
                            )
                            encode.invoke(editor)
                            // onValueChange is called only when the text or the selection actually
                            // changed.
                            if (!TextRangeUtil.isEqual(editor.selection, snapshot.selection) ||
                                editor.text != snapshot.text
                            ) {
                                val dirtyRange = editor.selection
                                val next = snapshot.copy(
                                    text = editor.text,
                                    selection = dirtyRange,
                                )
                                handler.onValueChange.invoke(next)
                            }
                            // Marked after every command that runs, even one that changed nothing.
                            handler.compositionHolder?.changed = true
                            handled = wantsIme.element
                        }
                    }
                }
                // True means the key event was consumed.
                handled
            }
            16 -> {
                val key = o1 as String
                Translations.translate(key)
            }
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
                val index = (o1 as Number).toInt()
                val vm = receiver as AdminDetailViewModel
                // The selection is written before reload() is called.
                vm.state.update { it.copy(selectedItem = index) }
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
    }
}
