/*
 * Listens to a media player and writes a text for each playback error into a Compose state that a
 * screen can show.
 */
package app.family

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/** Shows a playback error as a message. */
class ErrorMessageHandler(private val messageState: MutableState<String?>) : Player.Listener {
  override fun onPlayerError(error: PlaybackException) {
    messageState.value = playbackErrorMessage(error)
  }
}
