package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.VitrinDto

suspend fun saveVitrinCoroutine(
    owner: AppState,
    vitrinKey: String,
    vitrinId: Long?,
    savingState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    dtoState: MutableState<VitrinDto?>,
    messageState: MutableState<String?>,
) {
    val result = ApiErrors.executeRequest { VitrinSaveJob2(owner, vitrinKey, vitrinId, savingState)() }
    // Loading is cleared for success and failure alike; savingState is handed to the job and not
    // reset here.
    loadingState.value = false
    val dto = result.getOrNull() as VitrinDto?
    if (dto != null) {
        dtoState.value = dto
        messageState.value = "Kaydedildi. Sayfayı yeniden açanlar yeni seçimi görür."
    }
    val e = result.exceptionOrNull()
    if (e != null) {
        messageState.value = ApiErrors.userMessage(e)
    }
}
