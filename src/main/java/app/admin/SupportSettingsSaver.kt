/*
 * Saves support settings that SupportSettingsSave builds from four Compose state holders, then
 * updates the shown settings, message and loading state from the result.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.DestekAyarDto

class SupportSettingsSaver(
    private val apiContainer: AppState,
    private val phoneState: MutableState<Boolean>,
    private val emailState: MutableState<String>,
    private val whatsappState: MutableState<Int>,
    private val hoursState: MutableState<String>,
    private val settingsState: MutableState<DestekAyarDto?>,
    private val messageState: MutableState<String?>,
    private val loadingState: MutableState<Boolean?>,
) {
    suspend fun save() {
        val result = ApiErrors.executeRequest {
            SupportSettingsSave(apiContainer, phoneState, emailState, whatsappState, hoursState).save()
        }
        // On success, the saved settings replace the shown ones and a fixed saved text appears. On
        // failure only the message changes, so the old settings stay.
        result.getOrNull()?.let { saved ->
            settingsState.value = saved
            messageState.value = "Kaydedildi."
        }
        result.exceptionOrNull()?.let { error ->
            messageState.value = ApiErrors.userMessage(error)
        }
        // Loading is cleared after either outcome.
        loadingState.value = false
    }
}
