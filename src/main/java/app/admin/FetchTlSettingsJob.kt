/*
 * Loads admin settings and stores them together with any user-facing error message.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.TlAyarCevapDto

internal class FetchTlSettingsJob(
  private val repository: AppState,
  private val settingsState: MutableState<TlAyarCevapDto?>,
  private val errorState: MutableState<String?>,
) {
  suspend operator fun invoke() {
    val result = ApiErrors.executeRequest { repository.api.adminTlAyarlariCek() }
    // Settings are only overwritten on success, so a failed reload keeps the last loaded values
    // visible.
    result.getOrNull()?.let { settingsState.value = it }
    errorState.value = result.exceptionOrNull()?.let(ApiErrors::userMessage)
  }
}
