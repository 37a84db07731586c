/*
 * Cuts a YouTubePlayerView's ties to a LifecycleOwner and to a shared player state when its
 * Compose disposable effect leaves composition.
 */
package app.family

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/** YouTubePlayerEffect's disposal: the view stops observing the lifecycle, the player is forgotten and the view released. */
class PlayerViewDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val playerView: YouTubePlayerView,
    @Suppress("unused") private val scope: DisposableEffectScope,
    private val playerHolder: MutableState<YouTubePlayer?>,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(playerView)
        // Readers of the holder see null from here on, not a player whose view is being released.
        playerHolder.value = null
        // Any exception from release is caught and dropped, so disposal still completes.
        runCatching { playerView.release() }
    }
}
