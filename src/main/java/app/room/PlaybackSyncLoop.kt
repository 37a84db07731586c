/*
 * Keeps a local YouTube player aligned with the room's video state by re-evaluating the shared
 * VideoPlaybackState on a timer. Each pass builds at most one command batch: a forced resync when
 * resyncFlag is set, a pause when the player runs while the room is paused, a play when the room
 * plays, a drift sample on the controlling side, or a corrective seek. It then runs the commands,
 * forwards any pending drift sample to the server when this client is host, and publishes position
 * and drift flags. The next wait is normally 250 ms, shortened while a scheduled start time
 * approaches.
 */
package app.room

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import android.os.SystemClock
import app.room3.RoomViewModel
import kotlin.math.abs
import kotlinx.coroutines.delay

class PlaybackSyncLoop(
    val viewModel: RoomViewModel,
    val syncState: VideoPlaybackState,
    val positionSink: MutableLongState,
    val playerFlow: MutableState<YouTubePlayer?>,
    val resyncFlag: MutableState<Boolean>,
    val syncingFlow: MutableState<Boolean>,
    val driftFlow: MutableState<Boolean>,
) {

    suspend fun run() {
        // The player is read once; if none is set, the loop never starts, and this call keeps
        // using the same player instance.
        val playerValue = playerFlow.value ?: return
        while (true) {
            val now = SystemClock.elapsedRealtime()
            val serverNow = SystemClock.elapsedRealtime() + viewModel.serverClock.offsetMillis
            // The resync flag is consumed here: it clears locked and suppressed and runs a fresh
            // sync, treating a changed id as a new video.
            val paused = resyncFlag.value
            val commands: List<Any> = if (paused) {
                resyncFlag.value = false
                syncState.locked = false
                syncState.suppressed = false
                syncState.video?.let { video ->
                    syncState.syncCommands(
                        video, video.videoId != syncState.videoId, serverNow, now,
                    )
                } ?: emptyList()
            } else syncState.video?.let { video ->
                if (!syncState.ready && !syncState.locked && video.videoId == syncState.videoId &&
                    !video.isPlaying &&
                    syncState.state == PlaybackState.OYNUYOR &&
                    now - syncState.lastActionAt >= 1500L
                ) {
                    // This branch runs when the room is paused but the player reports OYNUYOR, at
                    // least 1500 ms after the last action. An ended room video uses positionMs as
                    // the target; otherwise the expected position is used.
                    val finalTarget = if (video.state == "ended" && syncState.positionMs > 0) {
                        syncState.positionMs
                    } else {
                        syncState.expectedPositionMs(serverNow, video)
                    }
                    val drift = abs(syncState.currentPositionMs(now) - finalTarget)
                    // For a target of 10_400 and a current position of 10_000, the drift is 400,
                    // so the player seeks and then pauses; at 10_200 it only pauses.
                    if (drift > 300L) {
                        syncState.buildCommands(
                            now,
                            SeekCommand(VideoPlaybackState.toSeconds(finalTarget)),
                            PauseCommand,
                        )
                    } else {
                        syncState.buildCommands(now, PauseCommand)
                    }
                } else if (!syncState.locked && !syncState.suppressed &&
                    video.videoId == syncState.videoId &&
                    video.isPlaying
                ) {
                    val expected = syncState.expectedPositionMs(serverNow, video)
                    // Play is held back until server time reaches stateAt. It then seeks first
                    // only if the player is more than 1000 ms off.
                    if (syncState.waitingForStateAt) {
                        if (serverNow >= video.stateAt) {
                            syncState.waitingForStateAt = false
                            if (abs(syncState.currentPositionMs(now) - expected) > 1000L) {
                                syncState.buildCommands(now, SeekCommand(VideoPlaybackState.toSeconds(expected)), PlayCommand)
                            } else syncState.buildCommands(now, PlayCommand)
                        } else emptyList()
                    } else if (syncState.state == PlaybackState.DURDU ||
                        syncState.state == PlaybackState.HAZIR ||
                        syncState.state == PlaybackState.BASLAMADI
                    ) {
                        // Repeated play attempts are spaced 3000 ms apart when ready and 1500 ms
                        // apart otherwise.
                        val waitMs = if (syncState.ready) 3_000L else 1_500L
                        if (now - syncState.lastActionAt >= waitMs) {
                            syncState.buildCommands(now, PlayCommand)
                        } else emptyList()
                    } else if (syncState.canControl) {
                        // The controlling side reports its own position instead of seeking.
                        if (syncState.state == PlaybackState.OYNUYOR && syncState.positionMs > 0 &&
                            now - syncState.lastPositionAt <= 3000L &&
                            now - syncState.lastDriftSampleAt >= 5000L &&
                            now - syncState.lastActionAt >= 1500L
                        ) {
                            // A controlling client never seeks. It only records a sample when the
                            // drift exceeds 1500 ms, at most once per 5000 ms, and the sample is
                            // consumed after the commands run.
                            val currentMs = syncState.currentPositionMs(now)
                            if (abs(currentMs - expected) > 1500L) {
                                syncState.pendingDriftMs = currentMs
                                syncState.lastDriftSampleAt = now
                            }
                        }
                        emptyList()
                    } else if (syncState.state == PlaybackState.OYNUYOR && syncState.positionMs > 0 &&
                        now >= syncState.holdUntil &&
                        now - syncState.lastPositionAt <= 3000L
                    ) {
                        // A positive drift means the local player is ahead of the expected
                        // position.
                        val drift = syncState.currentPositionMs(now) - expected
                        val sinceResync = now - syncState.lastResyncAt
                        // After a corrective seek, the result is judged only once 1500 ms have
                        // passed.
                        if (syncState.resyncPending) {
                            if (sinceResync < 1500L) {
                                return@let emptyList()
                            } else {
                                syncState.resyncPending = false
                                if (abs(drift) <= 1500L) {
                                    // Half of the residual drift feeds the seek offset, clamped to
                                    // 0..1500. For example, with a correction of 0 and a drift of
                                    // -400, the new correction is 200; a drift of +400 gives -200,
                                    // which clamps to 0.
                                    syncState.driftCorrectionMs =
                                        (syncState.driftCorrectionMs - drift / 2)
                                            .coerceIn(0L, 1500L)
                                    syncState.resyncStrikes = 0
                                } else if (++syncState.resyncStrikes >= 3) {
                                    // Repeated failed corrections: stop seeking for a while.
                                    syncState.resyncStrikes = 0
                                    // After three misses in a row, the strike count resets and
                                    // seeking pauses for 15000 ms.
                                    syncState.holdUntil = now + 15000L
                                    return@let emptyList()
                                }
                            }
                        }
                        // Without skipNextSync, any resync within 5000 ms blocks a new seek; with
                        // it, only one within 1500 ms does. The flag is cleared either way.
                        val smallGap = sinceResync < 5000L &&
                            (!syncState.skipNextSync || sinceResync < 1500L)
                        syncState.skipNextSync = false
                        if (!smallGap && abs(drift) > 1500L) {
                            syncState.lastResyncAt = now
                            syncState.resyncPending = true
                            val known = syncState.positionMs
                            val target = expected + syncState.driftCorrectionMs
                            // The target is capped at a known positionMs; for example, 59_000 +
                            // 1_500 = 60_500 with positionMs 60_000 seeks to 60_000.
                            val safe = if (known > 0) minOf(target, known) else target
                            syncState.buildCommands(
                                now, SeekCommand(VideoPlaybackState.toSeconds(safe)),
                            )
                        } else emptyList()
                    } else emptyList()
                } else emptyList()
            } ?: emptyList()
            runPlayerCommands(playerValue, commands)
            if (paused) {
                syncingFlow.value = syncState.suppressed
            }
            // The sample is cleared on every pass, even when this client is not host, so it is
            // never sent twice.
            val pending = syncState.pendingDriftMs
            syncState.pendingDriftMs = null
            pending?.let { driftMs ->
                if (viewModel.uiState.value.isHost) {
                    // The sample is sent only while the view model's room video is playing.
                    viewModel.videoState.value?.video?.takeIf { it.isPlaying }?.let { media ->
                        viewModel.runIfOpen({ viewModel.syncVideo(driftMs, media) }, true)
                    }
                }
            }

            val clockMs = syncState.currentPositionMs(now)
            positionSink.longValue = clockMs
            val currentVideo = syncState.video
            // The drift flag is true when a playing video is more than 2000 ms from its expected
            // position.
            val driftNow = currentVideo != null && currentVideo.isPlaying &&
                syncState.positionMs > 0 &&
                abs(clockMs - syncState.expectedPositionMs(serverNow, currentVideo)) >
                2000L
            driftFlow.value = driftNow

            val serverNowAfter = SystemClock.elapsedRealtime() + viewModel.serverClock.offsetMillis
            // While waiting for stateAt on a playing, unsuppressed video, the loop sleeps until
            // stateAt, clamped to 5..250 ms. For example, 120 ms away gives 120, and a time
            // already passed gives 5.
            val nextDelay = run {
                val media = syncState.video
                if (media == null || !syncState.waitingForStateAt || !media.isPlaying ||
                    syncState.suppressed
                ) {
                    null
                } else {
                    (media.stateAt - serverNowAfter).coerceAtLeast(0L)
                }
            }?.coerceIn(5L, 250L) ?: 250L

            delay(nextDelay)
        }
    }
}
