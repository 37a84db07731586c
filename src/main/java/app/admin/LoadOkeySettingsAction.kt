package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.OkeyYarisAyarDto
import com.pelvalin.app.data.net.OkeyYarisDto

internal suspend fun loadOkeySettings(
    service: AppState,
    settingsState: MutableState<OkeyYarisAyarDto?>,
    errorState: MutableState<String?>,
    roomState: MutableState<OkeyYarisDto?>,
) {
    val settingsResult =
        ApiErrors.executeRequest {
            OkeyRaceSettingsJob(container = service)
        }
    settingsResult.getOrNull()?.let { settingsState.value = it }
    // A successful settings load clears any earlier error.
    settingsResult.exceptionOrNull()?.let {
        errorState.value = ApiErrors.userMessage(it)
    } ?: run { errorState.value = null }
    // Runs even if settings failed; a room failure is silent and keeps the previous room.
    val roomResult =
        ApiErrors.executeRequest {
            OkeyRaceFetchJob(container = service)
        }
    roomResult.getOrNull()?.let { roomState.value = it }
}

/**
 * Loads the okey race's settings and the race again (R8 had merged it as `p0_2.k`): the settings
 * into [settingsState], a failure's text into [errorState], the race into [roomState].
 */
fun launchOkeySettingsLoad(
    settingsState: MutableState<OkeyYarisAyarDto?>,
    errorState: MutableState<String?>,
    scope: CoroutineScope,
    service: AppState,
    roomState: MutableState<OkeyYarisDto?>,
) {
    scope.launch { loadOkeySettings(service, settingsState, errorState, roomState) }
}
