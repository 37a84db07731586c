/*
 * A single FlowCollector class whose integer kind picks one of many unrelated behaviours: press
 * animations, interaction flags, magnifier offsets, ripples, slider thumb state, LiveKit room
 * events, deep-link routing, take-while and first-match operators, indexing, sharing start, and
 * sound backend switching. The untyped owner and target are cast to whatever that kind expects, so
 * each constructor call must pair the right kind with matching objects. The file-level suppression
 * lets the code reach Compose members that would otherwise not be visible here, such as the ripple
 * container and state layer fields.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.palette

import android.util.Log
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.foundation.text.LinkStateInteractionSourceObserver
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleIndicationInstance
import androidx.compose.material.ripple.RippleNode
import androidx.compose.material.ripple.StateLayer
import androidx.compose.material.ripple.createAndAttachRippleContainerIfNeeded
import androidx.compose.material3.ThumbNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import app.nav.AppNavigator
import app.overlay.BufferingState
import app.overlay.FailedState
import app.overlay.PlayingState
import app.overlay.VoiceSession
import app.room3.RoomUiState
import app.room3.RoomViewModel
import app.sound.NullSoundBackend
import app.sound.SoundPoolBackend
import com.pelvalin.app.AppState
import com.pelvalin.app.data.rtc.SesHizmeti
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import io.livekit.android.room.track.RemoteAudioTrack
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

/** Collector shared by several flows; [kind] selects what a collected value does. */
@Suppress("UNCHECKED_CAST")
class VoiceSessionFlow(
    val owner: Any?,
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds a room-event collector: the session becomes owner and the room becomes target, so
     * kind 6 can check that the session still holds this room.
     */
    constructor(session: VoiceSession, room: Room, scope: CoroutineScope) : this(session, 6, room)

    /**
     * The argument order differs from the primary constructor: scope becomes owner and the given
     * object stays target.
     */
    constructor(target: Any?, scope: CoroutineScope, kind: Int) : this(scope, kind, target)

    /**
     * Kind 9 stores the first value that matches in result and then aborts the flow.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(predicate, 9, result)

    /**
     * Kind 8 forwards values downstream until the predicate first fails.
     */
    constructor(predicate: suspend (Any?) -> Boolean, downstream: FlowCollector<Any?>) : this(predicate, 8, downstream)

    /** Sends [SharingCommand.START] once, when the first subscriber appears. */
    suspend fun onSubscriptionCount(count: Int) {
        // Counts of zero or less do nothing; the BooleanRef in owner lets START go out at most
        // once per ref, even if the count falls and rises again.
        if (count > 0) {
            val started = owner as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (target as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        // Every branch casts value, owner and target to the types its kind expects, so a collector
        // built with mismatched objects fails with ClassCastException on the first emit.
        when (kind) {
            0 -> {
                val it = value as Interaction
                val scope = this.owner as CoroutineScope
                val node = this.target as AudioPulseNode
                // A press launches two animation coroutines on the node, and Release or Cancel
                // launches two others; any other interaction is ignored.
                if (it is PressInteraction.Press) {
                    scope.launch(block = PressSpringDownAnimation(node, null) as suspend CoroutineScope.() -> Unit)
                    scope.launch(block = PressFadeInAnimation(node, null) as suspend CoroutineScope.() -> Unit)
                } else if (it is PressInteraction.Release || it is PressInteraction.Cancel) {
                    scope.launch(block = ReleaseSpringAnimation(node, null) as suspend CoroutineScope.() -> Unit)
                    scope.launch(block = ReleaseFadeAnimation(node, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            1 -> {
                val ev = value as Interaction
                // Owner keeps the interactions that are still active; each ending event removes
                // the starting interaction it carries, so the flags are rebuilt from the whole
                // list on every event.
                val interactions = this.owner as MutableObjectList<Interaction>
                if (ev is HoverInteraction.Enter || ev is FocusInteraction.Focus || ev is PressInteraction.Press) {
                    interactions.add(ev)
                } else if (ev is HoverInteraction.Exit) {
                    interactions.remove(ev.enter)
                } else if (ev is FocusInteraction.Unfocus) {
                    interactions.remove(ev.focus)
                } else if (ev is PressInteraction.Release) {
                    interactions.remove(ev.press)
                } else if (ev is PressInteraction.Cancel) {
                    interactions.remove(ev.press)
                }
                // bits: 1 = focused, 2 = hovered, 4 = pressed
                var flags = 0
                // Example: a hover Enter and a Press still active give 2 or 4 = 6.
                interactions.forEach { active ->
                    if (active is HoverInteraction.Enter) {
                        flags = flags or 2
                    } else if (active is FocusInteraction.Focus) {
                        flags = flags or 1
                    } else if (active is PressInteraction.Press) {
                        flags = flags or 4
                    }
                }
                (this.target as LinkStateInteractionSourceObserver).interactionState.intValue = flags
            }
            2 -> {
                val vis = value as Offset
                val animatable = this.target as Animatable<Offset, AnimationVector2D>
                // The magnifier spring runs only when both offsets are specified and the y
                // coordinate changed; a move along x only, or any unspecified offset, snaps at
                // once.
                if (animatable.value.isSpecified && vis.isSpecified && animatable.value.y != vis.y) {
                    (this.owner as CoroutineScope).launch { animatable.animateTo(vis, MagnifierSpringSpec) }
                } else {
                    animatable.snapTo(vis)
                }
            }
            3 -> {
                val ev = value as Interaction
                val ripple = this.target as AndroidRippleIndicationInstance
                if (ev is PressInteraction.Press) {
                    // The ripple container is created on the first press and cached on the
                    // instance for later presses.
                    var container = ripple.rippleContainer
                    if (container == null) {
                        container = createAndAttachRippleContainerIfNeeded(ripple.view)
                        ripple.rippleContainer = container
                    }
                    val hostView = with(container) { ripple.getRippleHostView() }
                    val size = ripple.rippleSize
                    val radius = ripple.rippleRadius
                    val color = ripple.color.value
                    val pressedAlpha = ripple.rippleAlpha.value.pressedAlpha
                    val invalidateTick = ripple.onInvalidateRipple
                    hostView.addRipple(ev, (ripple as RippleIndicationInstance).bounded, size, radius, color, pressedAlpha, invalidateTick)
                    // The host view is kept so that the next Release or Cancel can remove this
                    // ripple.
                    ripple.rippleHostView = hostView
                } else if (ev is PressInteraction.Release) {
                    ripple.rippleHostView?.removeRipple()
                } else if (ev is PressInteraction.Cancel) {
                    ripple.rippleHostView?.removeRipple()
                } else {
                    // Every interaction other than Press, Release and Cancel goes to the state
                    // layer.
                    ripple.stateLayer.handleInteraction(ev, this.owner as CoroutineScope)
                }
            }
            4 -> {
                val ev = value as Interaction
                val rippleNode = this.target as RippleNode
                if (ev is PressInteraction) {
                    // Presses that arrive before the node has a valid size are queued in
                    // pendingInteractions rather than dropped.
                    if (rippleNode.hasValidSize) {
                        rippleNode.handlePressInteraction(ev)
                    } else {
                        rippleNode.pendingInteractions.add(ev)
                    }
                } else {
                    var stateLayer = rippleNode.stateLayer
                    // The state layer is created on the first non-press interaction, and invalidateDraw
                    // runs only then.
                    if (stateLayer == null) {
                        stateLayer = StateLayer(rippleNode.bounded, rippleNode.rippleAlpha)
                        rippleNode.invalidateDraw()
                        rippleNode.stateLayer = stateLayer
                    }
                    stateLayer.handleInteraction(ev, this.owner as CoroutineScope)
                }
            }
            5 -> {
                val ev = value as Interaction
                // Owner counts presses that are still down, so overlapping presses keep the thumb
                // pressed until the last one ends; for example, Press, Press, Release leaves 1,
                // which is still pressed.
                val pressCount = this.owner as Ref.IntRef
                if (ev is PressInteraction.Press) {
                    pressCount.element++
                } else if (ev is PressInteraction.Release) {
                    pressCount.element--
                } else if (ev is PressInteraction.Cancel) {
                    pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = this.target as ThumbNode
                // invalidateMeasurement runs only when the pressed state flips, not on every event.
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    node.invalidateMeasurement()
                }
            }
            6 -> {
                val ev = value as RoomEvent
                // The identity check drops events from any room other than the one the session
                // currently holds.
                if ((this.owner as VoiceSession).room === this.target) {
                    handleRoomEvent(ev)
                }
            }
            7 -> {
                val link = value as String?
                if (link != null) {
                    SesHizmeti.pendingRoute.value = null
                    // For example, "oda:42" gives 42, while "oda:x" or "room:42" give null and do
                    // nothing further; pendingRoute is cleared for any non-null link, even one
                    // that fails to parse.
                    val rid = link.removePrefix("oda:").takeIf { link.startsWith("oda:") }?.toLongOrNull()
                    if (rid != null) {
                        // The room opens only when the app's current value already equals the
                        // parsed id, and currentRoom is cleared first.
                        if ((this.owner as AppState).current.value == rid) {
                            (this.owner).currentRoom.value = null
                            (this.target as AppNavigator).openRoom(rid)
                        }
                    }
                }
            }
            8 -> {
                val predicate = this.owner as suspend (Any?) -> Boolean
                // The first value that fails the predicate throws AbortFlowException tagged with
                // this collector, which ends the upstream collection.
                if (predicate(value)) {
                    (this.target as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            9 -> {
                val predicate = this.owner as suspend (Any?) -> Boolean
                // Values that don't match are skipped silently; the first match is stored and then
                // the flow aborts.
                if (predicate(value)) {
                    (this.target as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            10 -> {
                val indexRef = this.target as Ref.IntRef
                // Post-increment emits indices 0, 1, 2 and so on; once the Int wraps past its
                // maximum the index turns negative and ArithmeticException is thrown.
                val index = indexRef.element++
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                (this.owner as FlowCollector<Any?>).emit(IndexedValue(index, value))
            }
            11 -> {
                onSubscriptionCount((value as Number).toInt())
            }
            12 -> {
                val state = value as RoomUiState
                // Each RoomUiState is reduced to a Boolean telling whether any seat is occupied,
                // and that Boolean goes to the downstream collector in owner.
                val hasSeats = (this.target as RoomViewModel).hasOccupiedSeats(state)
                (this.owner as FlowCollector<Any?>).emit(hasSeats)
            }
            else -> {
                val want = value as Boolean
                val before = this.owner as Ref.BooleanRef
                // the first value is skipped only when it turns sounds off
                val skip = before.element && !want
                before.element = false
                if (!skip) {
                    val s = (this.target as RoomViewModel).holder
                    // The backend is swapped only when want differs from useRtc: the old backend
                    // is released with any failure ignored, then voices are reset, and the new
                    // backend is loaded only if the holder is already initialized. want true
                    // selects NullSoundBackend over rtc.
                    if (want != s.useRtc) {
                        runCatching { s.backend.release() }
                        s.useRtc = want
                        s.backend = if (want) NullSoundBackend(s.rtc) else SoundPoolBackend(s.context.applicationContext)
                        s.resetVoices()
                        if (s.initialized) {
                            runCatching { s.backend.load() }
                        }
                    }
                }
            }
        }
    }

    /** Passes LiveKit room events on to the voice session's callbacks. */
    private suspend fun handleRoomEvent(event: RoomEvent) {
        // Only the event types listed below have effects, and every other event is ignored.
        val s = (this.owner as VoiceSession)
        when (event) {
            is RoomEvent.ActiveSpeakersChanged -> {
                val local = ((this.target as Room)).localParticipant
                // The local participant maps to 0, and each remote participant maps to its numeric
                // identity; identities that are missing or not integers are dropped. For example,
                // local, "17" and "abc" give {0, 17}.
                s.callback.invoke(((event.speakers.mapNotNull { p ->
                    if (p === local) 0 else p.identity?.value?.toIntOrNull()
                }).toSet()))
            }
            is RoomEvent.TrackSubscribed -> {
                val track = event.track
                (track as? RemoteAudioTrack)?.let { rt ->
                    runCatching { rt.setVolume(s.volumeFor(event.participant.identity?.value?.toIntOrNull())) }
                    if (s.processor.enabled) {
                        val r = runCatching { rt.addSink(s.sink) }
                        r.exceptionOrNull()?.let { e ->
                            Log.w("TarzSes", "uzak iz dinlenemedi: ${e.message}")
                        }
                    }
                }
                // This runs for every subscribed track, whether audio or not, and the id may be
                // null.
                s.onTrackSubscribed.invoke(event.participant.identity?.value?.toIntOrNull())
            }
            is RoomEvent.Connected -> {
                s.onStateChange(PlayingState)
                // Connected and Reconnected both report PlayingState and then apply the microphone
                // setting again.
                s.applyMicrophone()
            }
            is RoomEvent.Reconnecting -> {
                s.onStateChange(BufferingState)
            }
            is RoomEvent.Reconnected -> {
                s.onStateChange(PlayingState)
                s.applyMicrophone()
            }
            is RoomEvent.Disconnected -> {
                // The speaker set is cleared on every disconnect, but FailedState is reported only
                // when the session is not closed and the event carries an error.
                s.callback.invoke(emptySet())
                val sErr = event.error
                if (!s.closed && sErr != null) {
                    s.onStateChange(FailedState("Ses sunucusuna bağlanılamadı"))
                }
            }
            else -> Unit
        }
    }

}
