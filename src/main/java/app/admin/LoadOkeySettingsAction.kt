package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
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
