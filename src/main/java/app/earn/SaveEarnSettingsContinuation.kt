/*
 * Saves one earn setting through the API and writes the returned settings into the shared state.
 * On failure it reports a user-facing message instead.
 */
package app.earn

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.EarnSettingsDto
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal suspend fun saveEarnSettings(
    key: String,
    value: Int?,
    appState: AppState,
    settings: MutableState<EarnSettingsDto?>,
    hasError: (String) -> Unit,
    onDone: MutableState<Boolean>
) {
    // A null value is sent as JSON null, so key "x" with value null becomes {"x":null}.
    val body = JsonObject(
        mapOf(
            key to (value?.let { JsonPrimitive(it) } ?: JsonNull),
        ),
    )
    ApiErrors.executeRequest {
        appState.api.updateEarnSettings(body)
    }
        .onSuccess { updated ->
            settings.value = updated
        }
        .onFailure { error ->
            hasError(ApiErrors.userMessage(error))
        }
    // This runs after success or failure, so the busy flag is always cleared.
    onDone.value = false
}
