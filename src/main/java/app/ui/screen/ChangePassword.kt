/*
 * Changes the password through the API. On failure it only sets an error message; on success it
 * saves the returned tokens, reconnects the music controller, sets a success message and calls
 * onSuccess.
 */
package app.ui.screen

import app.session.Tokens
import com.pelvalin.app.data.net.ChangePasswordBody
import com.pelvalin.app.data.net.ApiErrors.errorCode
import com.pelvalin.app.data.net.executeRequest
import com.pelvalin.app.data.net.userMessage
import kotlinx.coroutines.flow.update

/** Şifreyi değiştirir; başarıda yeni token'lar kaydedilir. */
suspend fun AudienceFilterViewModel.changePassword(onSuccess: () -> Unit, oldPassword: String, newPassword: String) {
    val result = executeRequest {
        repository.api.changePassword(ChangePasswordBody(oldPassword, newPassword))
    }
    val res = result.getOrNull()
    if (res == null) {
        // INVALID_PASSWORD gets a fixed wrong-password text; every other failure falls back to
        // userMessage().
        val msg = if (result.exceptionOrNull()?.let { errorCode(it) } == "INVALID_PASSWORD") "Mevcut şifre hatalı" else result.exceptionOrNull()?.userMessage()
        filterState.update { it.copy(message = msg) }
        return
    }
    repository.deviceStore.saveTokens(Tokens(res.accessToken, res.refreshToken))
    // Connect uses the token read back from deviceStore, not the one in res.
    repository.deviceStore.getAccessToken()?.let { repository.musicController.connect(it) }
    filterState.update { it.copy(message = "Şifren değişti; diğer cihazlardaki oturumlar kapatıldı") }
    onSuccess()
}
