/*
 * Handles player events for a VideoPlayerController. On a playback error it stores a message for
 * the current media id, clears the player and starts the current item again. On the first rendered
 * frame it marks the current id as rendered.
 */
package app.family

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlayerErrorListener(private val owner: VideoPlayerController, private val player: ExoPlayer) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        // Errors that arrive while no media id is set are ignored.
        owner.lastMediaId.value?.let { id ->
            owner.pendingQueue[id] = playbackErrorMessage(error)
            owner.lastMediaId.value = null
            owner.renderedMediaId.value = null
            player.stop()
            player.clearMediaItems()
            owner.prepareAndPlayCurrent()
        }
    }

    override fun onRenderedFirstFrame() {
        owner.renderedMediaId.value = owner.lastMediaId.value
    }
}
