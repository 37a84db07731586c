/*
 * Runs UpdateCerceveSettingsJob for one frame through executeRequest, passing loadingFlow on to
 * it, and reports the outcome in messageFlow. A success posts a fixed confirmation text and
 * reloads the frame list.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CerceveYonetimDto
import com.pelvalin.app.data.net.executeRequest
import com.pelvalin.app.data.net.userMessage
import app.frame.store.FrameStoreUtils
import kotlinx.coroutines.CoroutineScope

class UpdateFrameAction(
    private val appState: AppState,
    private val frameDto: CerceveYonetimDto,
    private val frameId: Long?,
    private val index: Int,
    private val loadingFlow: MutableState<String>,
    private val messageFlow: MutableState<String?>,
    private val scope: CoroutineScope,
    private val stateFlow: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
  /**
   * The reload is launched in the scope given to the constructor, because this.scope names the
   * field and not this scope argument.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    val result = executeRequest { UpdateCerceveSettingsJob(
      this.appState,
      this.frameDto,
      this.frameId,
      this.index,
      this.loadingFlow
    )() }
    if (result.isSuccess) {
      result.getOrNull()
      this.messageFlow.value = "Çerçeve güncellendi."
      // Reload the frame list after a successful update.
      FrameStoreUtils.launchLoad(this.scope, this.appState, this.stateFlow, this.messageFlow)
    }
    // Only a failure carries an exception, and its user message, which may be null, becomes
    // messageFlow's value.
    val cause = result.exceptionOrNull()
    if (cause != null) {
      this.messageFlow.value = cause.userMessage()
    }
  }
}
