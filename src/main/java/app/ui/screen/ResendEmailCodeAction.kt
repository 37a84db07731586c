/*
 * Asks the server for a new email code and shows the result in Compose state for a resend flow. On
 * success it marks the code as sent, starts the cooldown from resendAfterSeconds and picks a
 * message. On failure it clears the message, shows the error and may reset the cooldown.
 */
package app.ui.screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.social2.ApiException
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.errorCode
import com.pelvalin.app.data.net.formatDuration
import com.pelvalin.app.data.net.safeApiCall
import com.pelvalin.app.data.net.userMessage

internal suspend fun ResendEmailCodeAction(
    repository: AppState,
    email: String,
    loading: MutableState<Boolean>,
    codeSent: MutableState<Boolean>,
    cooldown: MutableIntState,
    message: MutableState<String?>,
    error: MutableState<String?>
) {
    // Both branches clear loading, so the caller is expected to set it before this call.
    safeApiCall { RequestEmailCodeAction(repository, email) }
        .onSuccess { result ->
            loading.value = false
            codeSent.value = true
            cooldown.intValue = result.resendAfterSeconds
            message.value = when {
                // 21_600 seconds is six hours, so a wait of 30000 gets the request-tomorrow text,
                // while 300 gets formatDuration(300).
                result.alreadySent && result.resendAfterSeconds >= 21_600 ->
                    "Kod e-postana gönderildi. Gelen kutunu ve spam klasörünü kontrol et. Yeni kodu yarın isteyebilirsin."
                result.alreadySent -> "Kod e-postana gönderildi. Gelen kutunu ve spam klasörünü kontrol et. Yeni kodu ${formatDuration(result.resendAfterSeconds)} sonra isteyebilirsin."
                else -> "Kod e-postana gönderildi. Gelen kutunu ve spam klasörünü kontrol et."
            }
        }
        .onFailure {
            loading.value = false
            message.value = null
            error.value = it.userMessage()
            // The codeSent check means a rate limit on the first request leaves the cooldown
            // unchanged.
            if (it.errorCode() == "SIGNUP_CODE_RATE_LIMITED" && codeSent.value) {
                // Falls back to a 60 second cooldown when the server gives no wait time
                val waitSeconds = (it as? ApiException)?.retryAfterSeconds
                    ?: 60
                cooldown.intValue = waitSeconds
            }
        }
}
