/*
 * Runs SaveEarningSettingsJob with the given settings and refresh flag through executeRequest. It
 * then publishes the outcome to three Compose states: the returned settings, an error text and the
 * loading flag.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarningSettingsDto
import com.pelvalin.app.data.net.executeRequest
import com.pelvalin.app.data.net.userMessage
import kotlinx.coroutines.CoroutineScope

class LoadEarningSettingsAction(
    private val appState: AppState,
    private val settings: EarningSettingsDto,
    private val refresh: Boolean,
    private val settingsFlow: MutableState<EarningSettingsDto?>,
    private val errorFlow: MutableState<String?>,
    private val loadingFlow: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val result = executeRequest { SaveEarningSettingsJob(this.appState, this.settings, this.refresh)() }
    var message: String? = null
    // A success that carries null neither replaces the settings nor sets a message, so the error
    // text ends up null.
    if (result.getOrNull() != null) {
      this.settingsFlow.value = result.getOrNull()
    } else {
      val cause = result.exceptionOrNull()
      if (cause != null) {
        message = cause.userMessage()
      }
    }
    // A success clears any earlier error, and loading is turned off in every outcome.
    this.errorFlow.value = message
    this.loadingFlow.value = false
  }
}
