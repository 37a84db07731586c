/*
 * Deletes the account with the given password. A failure becomes a message with busy cleared;
 * success clears the stored session and room state before onSuccess.
 */
package app.ui.screen

import com.pelvalin.app.data.net.ApiErrors.errorCode
import com.pelvalin.app.data.net.executeRequest
import com.pelvalin.app.data.net.userMessage
import kotlinx.coroutines.flow.update

/** Hesabı siler; başarıda oturum temizlenir, hatada sunucu kodu mesaja çevrilir. */
suspend fun AudienceFilterViewModel.deleteAccount(onSuccess: () -> Unit, password: String) {
    val result = executeRequest { deleteMeRequest(password) }
    if (result.isFailure) {
        // The !! holds because isFailure was checked first; unknown codes fall back to
        // userMessage().
        val msg = when (errorCode(result.exceptionOrNull()!!)) {
            "WITHDRAWAL_IN_PROGRESS" -> "Süren bir çekim talebin var; tamamlanınca silebilirsin"
            "INVALID_PASSWORD" -> "Şifre hatalı"
            "STAFF_ACCOUNT" -> "Yetkili hesaplar uygulamadan silinemez"
            "AGENCY_OWNER" -> "Ajans sahibi hesaplar önce ajansı devretmeli"
            else -> result.exceptionOrNull()?.userMessage()
        }
        // busy is reset only on this path; the success path leaves it as it was.
        filterState.update { it.copy(message = msg, busy = false) }
        return
    }
    repository.deviceStore.clearSession()
    repository.resetRoomState()
    onSuccess()
}
