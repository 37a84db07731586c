/*
 * Saves the chosen sound setting and reports the result in Compose states: the function sends a
 * three-key map through sesAyarla inside ApiErrors.executeRequest, then stores the returned
 * SesAyarDto or an error text, and the class captures the same arguments as a launchable suspend
 * lambda.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.SesAyarDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun SaveSoundSettingsCoroutine(
    api: AppState,
    soundOptions: List<Map.Entry<String, String>>,
    sessionId: MutableState<String?>,
    selectedSetting: MutableState<String?>,
    isSaving: MutableState<Boolean>,
    savedSettings: MutableState<SesAyarDto?>,
    statusMessage: MutableState<String?>
) {
    val result = ApiErrors.executeRequest {
        // ses_modu is the key of the first option whose value equals the selection: options a→X
        // with selection X send a, and no match sends null.
        api.api.sesAyarla(
            mapOf(
                "kaynak_oturum" to sessionId.value,
                "hedef_oturum" to selectedSetting.value,
                "ses_modu" to soundOptions.firstOrNull { it.value == selectedSetting.value }?.key,
            ),
        )
    }
    // Cleared before either outcome is handled, so a failure also ends the saving state.
    isSaving.value = false
    result.getOrNull()?.let { saved ->
        savedSettings.value = saved
        statusMessage.value = "Kaydedildi. Odaya yeni girenler ve ses bağlantısını yenileyenler yeni seçimi kullanır."
    }
    result.exceptionOrNull()?.let { statusMessage.value = ApiErrors.userMessage(it) }
}

/**
 * [SaveSoundSettingsCoroutine] as the coroutine body that app.ui.screen.CoroutineAction (kind 4) launches;
 * [completion] is the decompiled constructor's continuation, which launch supplies itself, and is not read.
 */
@Suppress("UNUSED_PARAMETER")
class SaveSoundSettingsCoroutine(
    private val api: AppState,
    private val soundOptions: List<Map.Entry<String, String>>,
    private val sessionId: MutableState<String?>,
    private val selectedSetting: MutableState<String?>,
    private val isSaving: MutableState<Boolean>,
    private val savedSettings: MutableState<SesAyarDto?>,
    private val statusMessage: MutableState<String?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Seven arguments match the top-level function rather than this class's eight-parameter
     * constructor, so each call runs one save; the scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        SaveSoundSettingsCoroutine(api, soundOptions, sessionId, selectedSetting, isSaving, savedSettings, statusMessage)
}
