/*
 * Receives YouTube player callbacks and writes their effects into VideoPlaybackState, Compose
 * state and the view model. onReady publishes the player for code that waits on playerFlow.
 * onStateChange records the mapped state and checks it against the room's video. A controlling
 * client then turns a mismatch into a play or pause request, while a ready non-controller
 * suppresses syncing. Position and duration callbacks convert seconds to milliseconds, and onError
 * either flags an unplayable video, which an editRoom moderator clears once, or shows a retry
 * message.
 */
package app.room

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import android.os.SystemClock
import app.room3.RoomViewModel
import kotlinx.coroutines.flow.update

class RoomPlayerListener(
    val playerFlow: MutableState<YouTubePlayer?>,
    val syncState: VideoPlaybackState,
    val viewModel: RoomViewModel,
    val readyFlow: MutableState<Boolean>,
    val unavailableFlow: MutableState<Boolean>,
    val errorMessageFlow: MutableState<String?>,
    val positionSink: MutableLongState,
) : AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        // Setting the player here is what lets code reading playerFlow start issuing commands.
        playerFlow.value = youTubePlayer
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        // The player's states are matched by their position in its enum.
        val mapped = when (state.ordinal) {
            1 -> PlaybackState.BASLAMADI
            2 -> PlaybackState.BITTI
            3 -> PlaybackState.OYNUYOR
            4 -> PlaybackState.DURDU
            5 -> PlaybackState.TAMPON
            6 -> PlaybackState.HAZIR
            else -> PlaybackState.BILINMIYOR
        }
        val now = SystemClock.elapsedRealtime()
        val previousState = syncState.state
        syncState.state = mapped
        // A switch from TAMPON to OYNUYOR marks the next resync check to use its shorter window.
        if (previousState == PlaybackState.TAMPON && mapped == PlaybackState.OYNUYOR) {
            syncState.skipNextSync = true
        }

        syncState.video?.let { it ->
            if (syncState.locked || syncState.suppressed) return@let
            if (it.videoId != syncState.videoId) return@let
            // State changes within 1500 ms of lastActionAt are ignored so they are not mistaken
            // for a disagreement.
            val withinGuard = now - syncState.lastActionAt < 1500L
            if (withinGuard) return@let
            // Only react when the player's state disagrees with the room's video state.
            val outOfSync = when (mapped) {
                // DURDU is not a mismatch while waitingForStateAt is set, because the player is
                // expected to be stopped until the start time.
                PlaybackState.DURDU -> it.isPlaying && !syncState.waitingForStateAt
                PlaybackState.OYNUYOR -> !it.isPlaying
                else -> false
            }
            if (!outOfSync) return@let
            // A controlling client converts the local change into a room request, a non-ready
            // client only sets skipNextSync, and a ready client stops syncing and raises
            // readyFlow.
            if (syncState.canControl) {
                syncState.pendingAction = if (mapped == PlaybackState.DURDU) "pause" else "play"
                syncState.lastActionAt = now
            } else if (!syncState.ready) {
                syncState.skipNextSync = true
            } else {
                syncState.suppressed = true
                readyFlow.value = true
            }
        }

        val action = syncState.pendingAction
        // The pending action is taken and cleared in one step, so each request is sent at most
        // once.
        syncState.pendingAction = null
        when (action) {
            "pause" -> {
                val id = viewModel.videoState.value?.video?.videoId
                viewModel.runIfOpen({ viewModel.videoControl(id, paused = true) }, false)
            }
            "play" -> {
                val id = viewModel.videoState.value?.video?.videoId
                viewModel.runIfOpen({ viewModel.videoControl(id, paused = false) }, false)
            }
        }

        // A playing state clears the error message unless the video was marked unavailable.
        if (mapped == PlaybackState.OYNUYOR && !unavailableFlow.value) {
            errorMessageFlow.value = null
        }
        if (mapped == PlaybackState.BITTI) {
            val endedId = syncState.videoId
            val media = viewModel.videoState.value?.video
            // The end is reported only by an editRoom moderator, and only while the room still
            // shows this same video as playing.
            if (endedId != null && media != null && viewModel.uiState.value.moderatorPowers.editRoom
                && media.videoId == endedId && media.isPlaying
            ) {
                viewModel.runIfOpen({ viewModel.videoStatus(endedId, "ended") }, true)
            }
        }
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        val now = SystemClock.elapsedRealtime()
        // Seconds become whole milliseconds, with negatives clamped to 0; for example, 12.3456
        // gives 12345.
        val position = maxOf((second * 1000).toLong(), 0L)
        syncState.lastPositionMs = position
        syncState.lastPositionAt = now
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        // Uses the same seconds-to-milliseconds conversion and pushes the result to positionSink.
        syncState.positionMs = maxOf((duration * 1000).toLong(), 0L)
        positionSink.longValue = syncState.positionMs
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        // Errors are matched by enum name.
        when (error.name) {
            "VIDEO_NOT_FOUND",
            "VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER",
            -> {
                errorMessageFlow.value = "Bu video odada oynatılamıyor"
                unavailableFlow.value = true
                val id = syncState.videoId
                val media = viewModel.videoState.value?.video
                if (id != null && media != null && viewModel.uiState.value.moderatorPowers.editRoom
                    && media.videoId == id && viewModel.currentMode != id
                ) {
                    viewModel.currentMode = id
                    viewModel.uiState.update {
                        it.copy(error = "Bu video odada oynatılamıyor, kaldırıldı")
                    }
                    viewModel.runIfOpen({ viewModel.clearVideo() }, true)
                }
            }
            else -> {
                errorMessageFlow.value = "Oynatıcı hatası, yeniden dene"
                // Other errors leave the video marked as available.
                unavailableFlow.value = false
            }
        }
    }
}
