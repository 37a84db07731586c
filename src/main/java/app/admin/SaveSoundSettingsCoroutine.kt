package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.SesAyarDto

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
        // ses_modu is the key of the first option whose value matches the selected setting, or
        // null when none matches.
        api.api.sesAyarla(
            mapOf(
                "kaynak_oturum" to sessionId.value,
                "hedef_oturum" to selectedSetting.value,
                "ses_modu" to soundOptions.firstOrNull { it.value == selectedSetting.value }?.key,
            ),
        )
    }
    // Reset before inspecting the result, so the saving flag clears on success and failure alike.
    isSaving.value = false
    result.getOrNull()?.let { saved ->
        savedSettings.value = saved
        statusMessage.value = "Kaydedildi. Odaya yeni girenler ve ses bağlantısını yenileyenler yeni seçimi kullanır."
    }
    result.exceptionOrNull()?.let { statusMessage.value = ApiErrors.userMessage(it) }
}
