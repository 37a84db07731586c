/*
 * Turns the room's current video into player commands each time it is called, using the
 * VideoPlaybackState it is given as memory between calls. It reads the player and room video from
 * Compose state and records the video into syncState. It then chooses a pause, nothing, or the
 * batch from syncCommands, runs it through runPlayerCommands and mirrors syncState.suppressed into
 * syncingFlow. Nothing happens until a player is set.
 */
package app.room

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import androidx.compose.runtime.MutableState
import android.os.SystemClock
import app.room3.RoomVideoUi
import app.room3.RoomViewModel

class PlaybackSessionUpdate(
    val syncState: VideoPlaybackState,
    val viewModel: RoomViewModel,
    val playerFlow: MutableState<YouTubePlayer?>,
    val roomFlow: MutableState<RoomVideoUi>,
    val syncingFlow: MutableState<Boolean>,
) {

    fun update() {
        // Returning before the video is recorded means syncState.video stays stale until a player
        // exists.
        val playerValue = playerFlow.value ?: return
        val video = roomFlow.value.video
        // Local monotonic time shifted by the server clock offset; for example, elapsed 10_000
        // with offset 500 gives 10_500.
        val serverNow = SystemClock.elapsedRealtime() + viewModel.serverClock.offsetMillis
        val now = SystemClock.elapsedRealtime()
        // The old video is kept so a switch into isPlaying can be detected below; a null previous
        // counts as not playing.
        val previous = syncState.video
        syncState.video = video
        val commands: List<Any> = when {
            video == null -> {
                syncState.waitingForStateAt = false
                // The room has no video, so the player is paused only if a video was loaded and
                // the state is OYNUYOR.
                if (syncState.videoId != null && syncState.state == PlaybackState.OYNUYOR) {
                    syncState.buildCommands(now, PauseCommand)
                } else {
                    emptyList()
                }
            }
            else -> {
                val videoChanged = video.videoId != syncState.videoId
                // A new video id, or the room starting to play, clears suppression so syncing
                // resumes.
                if ((videoChanged ||
                        (video.isPlaying && previous?.isPlaying != true))
                ) {
                    syncState.suppressed = false
                }
                if (syncState.suppressed) {
                    emptyList()
                } else {
                    syncState.syncCommands(video, videoChanged, serverNow, now)
                }
            }
        }
        runPlayerCommands(playerValue, commands)
        syncingFlow.value = syncState.suppressed
    }
}
