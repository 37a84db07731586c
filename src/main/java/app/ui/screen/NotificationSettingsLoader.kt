/*
 * Runs the settings request through ApiErrors.executeRequest and writes the outcome into two
 * Compose states, so a screen can observe either the data or an error message.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.NotificationSettingsDto
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the notification settings into [settingsState]; on failure stores a
 * user-facing error message in [errorState] instead.
 */
class NotificationSettingsLoader(
    val service: AppState,
    val settingsState: MutableState<NotificationSettingsDto?>,
    val errorState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val settingsResult = ApiErrors.executeRequest(NotificationSettingsFetcher(service))
        // A failure sets this to null, clearing settings from any earlier load.
        settingsState.value = settingsResult.getOrNull()
        // A success sets the error to null, so a retry that succeeds removes an old message.
        errorState.value = settingsResult.exceptionOrNull()?.let { error -> ApiErrors.userMessage(error) }
    }
}
