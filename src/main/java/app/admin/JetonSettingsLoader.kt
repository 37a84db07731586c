/*
 * Loads the admin jeton settings into one state and the matching user-facing error, or null, into
 * another.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.JetonSettingsDto

internal class JetonSettingsLoader(
    private val repo: AppState,
    private val settingsState: MutableState<JetonSettingsDto?>,
    private val errorState: MutableState<String?>
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { repo.api.adminJetons() }
        settingsState.value = result.getOrNull()
        // Writing null on success clears an error left by an earlier failed load.
        errorState.value = result.exceptionOrNull()?.let(ApiErrors::userMessage)
    }
}
