/*
 * Bridges player callbacks into Compose state. It stores the ready player, starts the video,
 * mirrors playback state and turns errors into user text.
 */
package app.family

import androidx.compose.runtime.MutableState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

internal class YouTubePlayerListener(
    private val startSeconds: Long,
    private val videoId: String,
    private val playerHolder: MutableState<YouTubePlayer?>,
    private val playbackState: MutableState<PlayerConstants.PlayerState?>,
    private val errorMessage: MutableState<String?>,
) : AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        // The player is published before the video starts loading.
        playerHolder.value = youTubePlayer
        // startSeconds is divided by 1000, so 90000 gives a start of 90.0.
        val start = startSeconds.toFloat() / 1_000f
        youTubePlayer.loadVideo(videoId, start)
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        playbackState.value = state
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        // Errors are matched on the enum name; two errors get the not-playable text and every
        // other error gets a generic one.
        errorMessage.value = when (error.name) {
            "VIDEO_NOT_FOUND", "VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER" -> "Bu video uygulama içinde oynatılamıyor"
            else -> "Oynatıcı hatası"
        }
    }
}
