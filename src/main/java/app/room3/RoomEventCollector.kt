/*
 * Routes values from several flows into RoomViewModel through one FlowCollector whose fixed cases
 * number, given at construction, picks how every emitted value is cast and handled, so each
 * instance serves one kind of flow. The branches cover music playback and next-track selection,
 * mic muting, a speaking heartbeat over the socket, permission flags from the current user, PK
 * match countdowns and video updates turned into system chat lines. All state they read or change
 * lives on the view model: uiState, countdownState, currentVideo, lastActionTime, currentUserId
 * and the music flags. Casts are unchecked, so a value of the wrong type for the chosen case
 * throws.
 */
package app.room3

import android.os.SystemClock
import app.arena.PkMatchState as CountdownState
import app.arena.CountdownState as MatchState
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.ModeratorPowerUtils
import app.events.RoomEvent2
import app.events.RoomPkCancelledMessage
import app.events.RoomPkEndedMessage
import app.events.RoomPkStartedMessage
import app.events.RoomVideoUpdate
import app.events.SeatActiveAckListener
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import app.overlay.BufferingState
import app.overlay.PlayingState
import app.overlay.VoiceStatus as TrackRequest
import java.util.Locale

/**
 * Holds no state of its own beyond the view model it drives and the branch selector; both are
 * exposed as plain fields through JvmField.
 */
class RoomEventCollector(
    @JvmField val viewModel: RoomViewModel,
    @JvmField val cases : Int
) : FlowCollector<Any?> {

    /**
     * The scope argument is accepted but not stored or used; this overload only forwards the view
     * model and cases to the primary constructor.
     */
    constructor(viewModel: RoomViewModel, scope: kotlinx.coroutines.CoroutineScope, cases: Int) : this(viewModel, cases)

    /**
     * Brings music playback in line with the enabled flag: it stops a playing or buffering track
     * when disabled, resumes the room's music when enabled and idle, and does nothing in the two
     * matching cases.
     */
    suspend fun updatePlayback(enabled: Boolean) {
        // Music that is switched off for the view model, or a closed view model, leaves playback
        // untouched whatever the flag says.
        if (!viewModel.musicEnabled || viewModel.isClosed) {
            return
        }
        val controller = viewModel.agoraController
        // Buffering counts as playing here, so a track that is still loading is neither restarted
        // nor left running when music is disabled.
        val playing = controller.stateFlow.value is PlayingState ||
            controller.stateFlow.value is BufferingState
        // Reaching the return below covers three cases: disabled while idle (nothing to stop),
        // enabled while already playing (nothing to start), and disabled while playing, which is
        // handled first.
        if (!enabled || playing) {
            // A failure in stopMusic is swallowed by runCatching, so the pending-restore flag and
            // the track id are cleared even when the stop call throws.
            if (!enabled && playing) {
                runCatching {
                    controller.stopMusic()
                }
                viewModel.musicRestorePending = false
                viewModel.uiState.update { it.copy(muzikParcaId = null) }
            }
            return
        }
        // Resuming needs the room from uiState; with no room loaded the method returns and
        // musicRestorePending keeps its current value.
        val room = viewModel.uiState.value.room ?: return
        val autoStart = viewModel.uiState.value.musicAutoStart
        viewModel.resumeMusic(room, autoStart)
        viewModel.musicRestorePending = false
        viewModel.syncMusicState()
    }

    /**
     * Dispatches on cases; every branch casts value to the type its flow is expected to carry, and
     * an unmatched number falls to the last branch, which expects a TrackRequest.
     */
    override suspend fun emit(value: Any?) {
        when (cases) {
            0 -> {
                // A video that is playing while a music track id is set makes the view model call
                // leaveCylaRa, so the two are not left active together.
                val video = (value as RoomVideoUi).video
                if (video != null && video.isPlaying && viewModel.uiState.value.muzikParcaId != null) {
                    viewModel.leaveCylaRa()
                }
            }

            1 -> {
                // Hands the event on unchanged; all filtering for this flow happens inside
                // onEvent.
                val event = value as RoomEvent2
                viewModel.onEvent(event)
            }

            2 -> {
                val inBackground = value as Boolean
                val controller = viewModel.agoraController
                // Only a real change of the background flag is applied, so repeated equal values
                // do not call the engine again.
                if (controller.appInBackground != inBackground) {
                    controller.appInBackground = inBackground
                    // Playback stays enabled only while the user has not paused and the app is in
                    // the foreground; with no engine the call is skipped but the flag is still
                    // stored.
                    controller.engine?.setPlaybackEnabled(!controller.userPaused && !inBackground)
                }
            }

            3 -> {
                val speaking = value as Set<Any?>
                // The set is checked for the element 0; only when it is present and the user holds
                // a seat is the heartbeat considered.
                val activeSpeaking = 0 in speaking
                if (activeSpeaking && viewModel.uiState.value.mySeat != null) {
                    val now = SystemClock.elapsedRealtime()
                    // Heartbeats are throttled to one per 30 seconds of elapsed realtime; for
                    // example, with lastActionTime at 100_000, speaking at 120_000 sends nothing
                    // and speaking at 130_000 sends and stores 130_000.
                    if (now - viewModel.lastActionTime >= 30_000L) {
                        viewModel.lastActionTime = now
                        // lastActionTime is updated before the emit, so a failed or skipped send
                        // (no socket) still waits the full 30 seconds before the next try.
                        runCatching {
                            val socketClient = viewModel.appContainer.socketClient
                            val roomId = viewModel.roomId
                            socketClient.socket?.emit(
                                "seat.active",
                                JSONObject().put("roomId", roomId),
                                SeatActiveAckListener()
                            )
                        }
                    }
                }
            }

            4 -> {
                // Only a true value mutes, and only if the mic is not already muted; a false value
                // never unmutes here.
                if (value as Boolean && !viewModel.uiState.value.micMuted) {
                    viewModel.agoraController.setMuted(true)
                    viewModel.uiState.update { it.copy(micMuted = true) }
                }
            }

            5 -> {
                val state = value as Boolean
                updatePlayback(state)
            }

            6 -> {
                // A null user clears all three flags to false; otherwise each flag is true only
                // when the matching field is exactly true.
                val me : MeDto? = value as MeDto?
                viewModel.uiState.update { state ->
                    state.copy(
                        meInvisible = me?.invisible == true,
                        canKickFromAuth = me?.let(ModeratorPowerUtils::resolvePowers)?.rooms == true,
                        canMuteFromAuth = me?.let(ModeratorPowerUtils::resolvePowers)?.mute == true
                    )
                }
            }

            7 -> {
                val event = value as RoomEvent2
                // Events arriving after the view model is closed are dropped by the else branch
                // below.
                if (!viewModel.isClosed) {
                    when (event) {
                        is RoomPkStartedMessage -> {
                            val started = event.event
                            // Starts are taken only for this room and only when isWithinMaxRoom
                            // reports false for the match id.
                            if (started.roomId == viewModel.roomId &&
                                !viewModel.isWithinMaxRoom(started.matchId)
                            ) {
                                val now = SystemClock.elapsedRealtime()
                                // The server clock offset is refreshed before any timestamps are
                                // converted, so the conversions below use this message's
                                // serverNow.
                                viewModel.adjustServerTime(started.serverNow, now)

                                val previous = viewModel.countdownState.value
                                val clock = viewModel.serverClock
                                // Only a newer (or the same) match replaces the current countdown
                                val next = if (started.matchId > 0L &&
                                    (previous == null || started.matchId >= previous.matchId)
                                ) {
                                    // Server timestamps are shifted onto the local elapsed clock
                                    val countdownEndsAtLocal = if (started.countdownEndsAt > 0L) {
                                        // For example, countdownEndsAt 10_000 with offsetMillis
                                        // 4_000 gives 6_000 on the local clock; a zero or negative
                                        // server value stays 0, meaning no deadline.
                                        started.countdownEndsAt - clock.offsetMillis
                                    } else {
                                        0L
                                    }
                                    val endsAtLocal = if (started.endsAt > 0L) {
                                        started.endsAt - clock.offsetMillis
                                    } else {
                                        0L
                                    }
                                    // COUNTDOWN is chosen only while a local countdown deadline
                                    // exists and has not passed; a missing or elapsed deadline
                                    // starts the match as RUNNING.
                                    val phase = if (countdownEndsAtLocal > 0L && now < countdownEndsAtLocal) {
                                        MatchState.COUNTDOWN
                                    } else {
                                        MatchState.RUNNING
                                    }
                                    // A different match id starts a fresh state with the three
                                    // trailing values set to 0, while the same match id merges
                                    // into the existing state.
                                    if (previous == null || previous.matchId != started.matchId) {
                                        CountdownState(
                                            started.matchId,
                                            phase,
                                            started.size,
                                            countdownEndsAtLocal,
                                            endsAtLocal,
                                            0L,
                                            0L,
                                            0L
                                        )
                                    } else if (previous.phase != MatchState.ENDED) {
                                        previous.copy(
                                            // The phase never moves backwards
                                            phase = if (previous.phase.ordinal >= phase.ordinal) previous.phase else phase,
                                            size = started.size.takeIf { it > 0 } ?: previous.size,
                                            countdownEndsAtLocal = countdownEndsAtLocal,
                                            endsAtLocal = endsAtLocal
                                        )
                                    } else {
                                        // A match that has already ENDED is not revived by a
                                        // repeated start message for the same id.
                                        previous
                                    }
                                } else {
                                    // A match id of 0 or below, or one older than the current
                                    // match, leaves the countdown unchanged.
                                    previous
                                }

                                // Identity comparison: setCurrentUser runs only when a new state
                                // object was built, including the copy made for the same match,
                                // and never when previous was kept.
                                if (next !== previous) {
                                    viewModel.setCurrentUser(next, next?.countdownEndsAtLocal ?: 0L)
                                }

                                // The start is announced whenever the resulting state belongs to
                                // this message's match, so a repeated message for a running match
                                // is announced again with the raw server timestamps.
                                if (next != null && next.matchId == started.matchId) {
                                    viewModel.announcePkStart(
                                        started.size,
                                        started.matchId,
                                        started.countdownEndsAt,
                                        started.endsAt
                                    )
                                }
                            }
                        }

                        is RoomPkEndedMessage -> {
                            val ended = event.event
                            if (ended.roomId == viewModel.roomId) {
                                // Only ends for this room are applied; reset is always requested
                                // here.
                                viewModel.endPkEvent(ended, reset = true)
                            }
                        }

                        is RoomPkCancelledMessage -> {
                            val cancelled = event.event
                            if (cancelled.roomId == viewModel.roomId) {
                                viewModel.onPkCancelled(cancelled)
                            }
                        }

                        is RoomVideoUpdate -> {
                            val video = event.event
                            // A room id of 0 is accepted as addressed to any room.
                            if (video.roomId == 0L || video.roomId == viewModel.roomId) {
                                // Video rooms apply the new state directly with the update's rev;
                                // other room types ask for a full sync instead.
                                if (viewModel.uiState.value.roomType == "video") {
                                    viewModel.updateVideoState(video.rev, video.video, 0L, 0L)
                                } else {
                                    viewModel.requestSync()
                                }
                                // A chat line is produced only for a rev larger than the last one
                                // seen, so replayed or out-of-order updates update state above but
                                // post nothing; the stored value then becomes this rev.
                                if (video.rev > viewModel.currentUserId) {
                                    viewModel.currentUserId = video.rev
                                    val actor = video.actor

                                    // A missing actor or a blank name falls back to the fixed
                                    // default name.
                                    val actorName = actor?.name?.takeIf { name ->
                                        val v = name
                                        v.isNotBlank()
                                    } ?: "Yönetici"

                                    // A missing actor gives user id 0, which still takes part in
                                    // the same-user seek check below.
                                    val actorUserId = actor?.userId ?: 0L
                                    val action = video.action
                                    // An action outside the listed ones returns from emit without
                                    // a chat line, although the rev has already been stored.
                                    val text = when (action) {
                                        "set" -> {
                                            val title = video.video?.title?.takeIf { name ->
                                                val v = name
                                                v.isNotBlank()
                                            } ?: "YouTube videosu"

                                            "\uD83D\uDCFA $actorName video ekledi: $title"
                                        }

                                        "play" -> "▶\uFE0F $actorName videoyu oynattı"
                                        "pause" -> "⏸\uFE0F $actorName videoyu durdurdu"
                                        "seek" -> {
                                            // Position is reduced to whole seconds and clamped at
                                            // zero, so a negative or missing position reads as the
                                            // start.
                                            val seconds =
                                                ((video.video?.positionMs ?: 0L) / 1_000L).coerceAtLeast(
                                                    0L
                                                )
                                            // A zero second count uses the fixed text for going
                                            // back to the start instead of a clock time.
                                            val timeText = if (seconds == 0L) {
                                                "başa sardı"
                                            } else {
                                                // For example, 3_725 seconds gives hours 1, minutes
                                                // 2 and seconds 5, printed as 1:02:05; 90 seconds
                                                // gives 1:30 with no hour field.
                                                val hours = (seconds / 3_600L).toInt()
                                                val minutes = ((seconds % 3_600L) / 60L).toInt()
                                                val remainSeconds = (seconds % 60L).toInt()
                                                val clock =
                                                    if (hours > 0) {
                                                        "%d:%02d:%02d".format(
                                                            Locale.ROOT,
                                                            hours,
                                                            minutes,
                                                            remainSeconds
                                                        )
                                                    } else {
                                                        "%d:%02d".format(
                                                            Locale.ROOT,
                                                            minutes,
                                                            remainSeconds
                                                        )
                                                    }
                                                // The suffix follows the last nonzero field of the
                                                // clock: 1:30 uses 30, 2:00 uses 2, and 1:00:00 uses
                                                // 1.
                                                val numericPart = when {
                                                    remainSeconds != 0 -> remainSeconds
                                                    minutes != 0 -> minutes
                                                    else -> hours
                                                }
                                                // A value ending in zero keeps its full value, so 30
                                                // stays 30 while 25 becomes 5; 1:30 thus matches no
                                                // listed number and gets the default suffix.
                                                val onesDigit =
                                                    numericPart.rem(10).let { onDigit -> if (onDigit == 0) numericPart else onDigit }
                                                // Matching is on that single number: 125 seconds
                                                // shows 2:05 with suffix 'e, and 50 seconds shows
                                                // 0:50 with suffix 'ye.
                                                val suffix = when (onesDigit) {
                                                    1, 3, 4, 5, 8 -> "'e"
                                                    2, 7, 20, 50 -> "'ye"
                                                    6 -> "'ya"
                                                    else -> "'a"
                                                }

                                                "$clock$suffix sardı"
                                            }

                                            "⏩ $actorName $timeText"
                                        }

                                        "ended" -> "\uD83D\uDCFA Video bitti"
                                        "clear" -> "\uD83D\uDCFA $actorName videoyu kaldırdı"
                                        else -> return
                                    }

                                    // Each system line gets a fresh id from nextSequence, which
                                    // the seek merging below uses to find and replace it later.
                                    val chatLine = ChatLine(
                                        id = viewModel.nextSequence(),
                                        name = "",
                                        text = text,
                                        kind = MessageKind.System
                                    )
                                    // Any other action clears the remembered seek, so a seek after
                                    // it always starts a new chat line.
                                    if (action != "seek") {
                                        viewModel.currentVideo = null
                                        viewModel.pushRecentEntry(chatLine)
                                    } else {
                                        val nowMs = SystemClock.elapsedRealtime()
                                        // The remembered seek holds the chat line id, actor id and
                                        // elapsed time of the last seek line.
                                        val previous = viewModel.currentVideo
                                        // A quick follow-up seek by the same user replaces the previous line
                                        if (previous != null &&
                                            previous.userId == actorUserId &&
                                            nowMs - previous.atMs <= 3_000L
                                        ) {
                                            // The old seek line is removed by id and the new one
                                            // appended, then the chat is cut to its last 80
                                            // entries.
                                            viewModel.uiState.update {
                                                it.copy(
                                                    chat = (it.chat.filterNot { item ->
                                                        item.id == previous.messageId
                                                    } + chatLine).takeLast(80)
                                                )
                                            }
                                        } else {
                                            viewModel.pushRecentEntry(chatLine)
                                        }
                                        // The newest seek is remembered whether it was merged or
                                        // pushed, so a chain of quick seeks keeps replacing one
                                        // line.
                                        viewModel.currentVideo =
                                            RoomStateCache(chatLine.id, actorUserId, nowMs)
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                } else {
                    return
                }
            }

            8 -> {
                // The Unit cast only checks the value type; the branch works purely from current
                // state.
                value as Unit
                val current = viewModel.uiState.value
                // With no current track id there is nothing to advance or clear.
                val trackId = current.muzikParcaId ?: return
                if (!viewModel.musicStopRequested) {
                    // When isSeatBlocked is false the track id is simply cleared instead of moving
                    // to another track.
                    if (!RoomViewModel.isSeatBlocked(current)) {
                        viewModel.uiState.update { it.copy(muzikParcaId = null) }
                    } else if (current.music.isNotEmpty()) {
                        // An id not found in the list gives -1, so the first attempt picks index
                        // 0.
                        val currentIndex = current.music.indexOfFirst { it.trackId == trackId }
                        // At most one full pass over the list: with 3 tracks and current index 2,
                        // the attempts are indexes 0, 1 and then 2, the current track itself.
                        for (step in 1..current.music.size) {
                            val next =
                                current.music[(currentIndex.takeIf { it >= 0 } ?: -1)
                                    .plus(step).mod(
                                        current.music.size
                                    )]
                            // After each playTrack the state is read again; the loop moves on only
                            // while the new track did not become current, something is still
                            // playing and the seat check still holds.
                            viewModel.playTrack(next)

                            // Keep trying the following track while this one did not take over
                            if (viewModel.uiState.value.muzikParcaId != next.trackId &&
                                viewModel.agoraController.stateFlow.value is PlayingState &&
                                RoomViewModel.isSeatBlocked(viewModel.uiState.value)
                            ) {
                            } else {
                                return
                            }
                        }
                    } else {
                        // A blocked seat with an empty track list clears the track id, as there is
                        // nothing to play next.
                        viewModel.uiState.update { it.copy(muzikParcaId = null) }
                    }
                }
            }

            else -> {
                // Clears the track id only when the value is YOK and a music stop was requested;
                // every other value is ignored.
                if (value as TrackRequest == TrackRequest.YOK && viewModel.musicStopRequested) {
                    viewModel.uiState.update {
                        it.copy(muzikParcaId = null)
                    }
                }
            }
        }
    }

}
