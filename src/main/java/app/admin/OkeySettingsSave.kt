/*
 * Saves the Okey race settings for eventId via SaveOkeyYarisSettingsAction, with failures caught
 * by ApiErrors.executeRequest. loadingState is cleared first. Then either the saved settings and a
 * success text, or the error's user message, are written to the states. A new settings load is
 * launched on both outcomes.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.OkeyYarisAyarDto
import com.pelvalin.app.data.net.OkeyYarisDto
import kotlinx.coroutines.CoroutineScope

/**
 * Okey yarış ayarını API'ye kaydeder, sonucu ve durum mesajını ilgili
 * state'lere yazar, ardından form alanlarını kaydedilen ayara göre yeniler.
 */
internal class OkeySettingsSave(
    private val appState: AppState,
    private val eventId: Long,
    private val inputState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val settingsState: MutableState<OkeyYarisAyarDto?>,
    private val messageState: MutableState<String?>,
    private val scope: CoroutineScope,
    private val sideState: MutableState<String?>,
    private val extraState: MutableState<OkeyYarisDto?>,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { SaveOkeyYarisSettingsAction(appState, eventId, inputState)() }
        loadingState.value = false
        result.getOrNull()?.let {
            settingsState.value = it
            messageState.value = "Kaydedildi."
        }
        result.exceptionOrNull()?.let {
            messageState.value = ApiErrors.userMessage(it)
        }
        // This runs after success and failure alike, so the settings load starts even when the
        // save failed and settingsState kept its old value.
        launchOkeySettingsLoad(settingsState, sideState, scope, appState, extraState)
    }
}
