/*
 * Asks the server for a signup code and updates the register form from the answer, clearing
 * loading first. On success, termsAccepted remembers the identifier, submitEnabledState follows
 * codeRequired and attemptCounter moves to 2. A resend timer starts only when a code was sent. On
 * failure the error message is shown, and a rate limit for the same identifier still moves the
 * form on, using the server's wait.
 */
package app.login

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RequestCodeBody
import app.social2.ApiException
import kotlinx.coroutines.CoroutineScope

class RequestSignupCodeFlow(
    private val owner: RegisterViewModel,
    private val identifier: Identifier,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest {
            owner.container.api.requestSignupCode(RequestCodeBody(identifier.phone, identifier.email))
        }
        owner.loading = false
        val response = result.getOrNull()
        val error = result.exceptionOrNull()
        val statusMessage = owner.selectedOption
        val submitEnabled = owner.submitEnabledState
        val termsAccepted = owner.termsAccepted
        if (response != null) {
            termsAccepted.value = identifier
            submitEnabled.value = response.codeRequired
            if (!response.codeRequired) {
                owner.otpCode = ""
            }
            owner.attemptCounter.intValue = 2
            if (response.codeRequired) {
                owner.startResendTimer(response.resendAfterSeconds)
            }
            // statusMessage is null when no code is needed. An already-sent code adds when a new
            // one may be requested: for example, 90 seconds gives formatDuration(90) followed by
            // sonra, and 21600 or more gives yarın.
            statusMessage.value = if (response.codeRequired) {
                val base = if (identifier.email != null) {
                    "Kod e-postana gönderildi. Gelen kutunu ve spam klasörünü kontrol et."
                } else {
                    "Kod telefonuna SMS ile gönderildi."
                }
                val retryAfter = response.resendAfterSeconds
                if (response.alreadySent) {
                    if (retryAfter > 0) {
                        // Six hours or more until the next code: point the user to tomorrow
                        val waitText = if (retryAfter >= 21600) "yarın" else "${ApiErrors.formatDuration(retryAfter)} sonra"
                        "$base Yeni kodu $waitText isteyebilirsin."
                    } else {
                        base
                    }
                } else {
                    base
                }
            } else {
                null
            }
        } else {
            statusMessage.value = null
            owner.errorMessage = error?.let { ApiErrors.userMessage(it) }
            // Only a rate limit for the identifier that already received a code reopens code
            // entry; the wait defaults to 60 seconds when the server gives none.
            if (error?.let { ApiErrors.errorCode(it) } == "SIGNUP_CODE_RATE_LIMITED" && termsAccepted.value == identifier) {
                submitEnabled.value = true
                owner.attemptCounter.intValue = 2
                owner.startResendTimer((error as ApiException).retryAfterSeconds ?: 60)
            }
        }
    }
}
