package app.family

import androidx.compose.runtime.MutableState
import app.player.ErrorListener
import app.player.PlaybackError

/** Shows a playback error as a message. */
class ErrorMessageHandler(private val messageState: MutableState<String?>) : ErrorListener {
  /**
   * Each error overwrites any message currently held rather than queueing it.
   */
  override fun onError(error: PlaybackError) {
    messageState.value = app.family.MomentVideoUi.playbackErrorMessage(error)
  }
}
