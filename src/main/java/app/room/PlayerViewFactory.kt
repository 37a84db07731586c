package app.room

import android.content.Context
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

// Factory handed to AndroidView; always returns the already created player view
class PlayerViewFactory(
    @JvmField val playerView: YouTubePlayerView,
    @JvmField val kind: Int,
) : (Context) -> Any? {

    /**
     * Both branches return the captured view, so the kind value never changes the result and no
     * new view is created.
     */
    override fun invoke(context: Context): Any? =
        when (kind) {
            0 -> playerView
            else -> playerView
        }
}
