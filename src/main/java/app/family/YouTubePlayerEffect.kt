/*
 * Sets up an embedded YouTube player view inside a DisposableEffect. It reports a missing view,
 * initializes the view with a listener and player options, ties the view to the lifecycle, and
 * returns a disposable for teardown. Playback state, the player instance and errors flow back
 * through the MutableState fields that the listener shares.
 */
package app.family

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.room.NoOpDisposable
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/** SAM: DisposableEffect body that sets up the YouTube player view */
internal class YouTubePlayerEffect(
    private val playerView: YouTubePlayerView?,
    private val lifecycleOwner: LifecycleOwner,
    private val errorMessage: MutableState<String?>,
    private val startSeconds: Long,
    private val videoId: String,
    private val playerHolder: MutableState<YouTubePlayer?>,
    private val playbackState: MutableState<PlayerConstants.PlayerState?>,
    private val context: Context,
    private val hideControls: Boolean,
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The controls option takes 0 when hideControls is set and 1 otherwise.
        val c = if (hideControls) 0 else 1
        // Without a view nothing is set up, and a no-op disposable is returned.
        if (playerView == null) {
            errorMessage.value = "Video oynatıcı açılamadı"
            return NoOpDisposable()
        }
        val listener = YouTubePlayerListener(startSeconds, videoId, playerHolder, playbackState, errorMessage)
        // runCatching keeps a throwing initialize from crashing the composition; the failure only
        // sets the error text.
        val initResult = runCatching {
            val playerOptions = IFramePlayerOptions.Builder()
            playerOptions.controls(c)
            playerOptions.rel(0)
            playerOptions.ivLoadPolicy(3)
            playerOptions.fullscreen(0)
            playerView!!.initialize(listener, playerOptions.build())
        }
        if (initResult.isFailure) {
            errorMessage.value = "Video oynatıcı açılamadı"
        }
        // The observer is added even when initialization failed.
        lifecycleOwner.lifecycle.addObserver(playerView)
        return PlayerViewDisposable(lifecycleOwner, playerView, scope, playerHolder)
    }
}
