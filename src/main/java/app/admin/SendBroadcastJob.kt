package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

/** Sends a broadcast and records the outcome in the admin state. */
internal class SendBroadcastJob(
  private val onSent: StateResetAction,
  private val stateFlow: AdminViewModel,
  private val message: String,
) {
  suspend operator fun invoke() {
    val result = ApiErrors.executeRequest { stateFlow.appContainer.api.adminBroadcast(message) }
    // A blank body from the server is replaced by the text that was sent.
    val broadcast =
      result.getOrNull()?.let { if (it.body.isBlank()) it.copy(body = message) else it }
    // onSent runs only on success, and before the UI state is updated.
    if (broadcast != null) onSent()
    // busy is cleared on both paths.
    stateFlow.uiState.update { state ->
      if (broadcast != null) {
        state.copy(
          broadcasts = listOf(broadcast) + state.broadcasts.filterNot { item -> item.id == broadcast.id },
          busy = false,
          message = "Duyuru gönderildi; bildirimler sırayla dağıtılıyor",
        )
      } else {
        state.copy(
          busy = false,
          message = result.exceptionOrNull()?.let(ApiErrors::userMessage),
        )
      }
    }
  }
}
