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
            owner.getAppComponent().getApi().requestSignupCode(RequestCodeBody(identifier.phone, identifier.email))
        }
        // Loading is cleared before the result is inspected, so it ends on every outcome.
        owner.setLoading(false)
        val response = result.getOrNull()
        val error = result.exceptionOrNull()
        val statusMessage = owner.getSelectedOption()
        val submitEnabled = owner.getSubmitEnabled()
        val termsAccepted = owner.getTermsAccepted()
        if (response != null) {
            // The identifier of the last successful request is kept here, and the rate-limit
            // branch below compares against it.
            termsAccepted.value = identifier
            submitEnabled.value = response.codeSent
            // When no code was sent, submitEnabled becomes false and any entered code is cleared.
            if (!response.codeSent) {
                owner.setOtpCode("")
            }
            owner.getAttemptCounter().e(2)
            if (response.codeSent) {
                // The resend timer starts only when a code was actually sent.
                RegisterViewModel.startResendTimer(owner, response.retryAfterSeconds)
            }
            statusMessage.value = if (response.codeSent) {
                val base = if (identifier.email != null) {
                    "Kod e-postana gönderildi. Gelen kutunu ve spam klasörünü kontrol et."
                } else {
                    "Kod telefonuna SMS ile gönderildi."
                }
                val retryAfter = response.retryAfterSeconds
                if (response.rateLimited) {
                    // A zero or negative retryAfter adds no wait hint, so only the base text is
                    // shown.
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
            owner.setErrorMessage(error?.let { ApiErrors.userMessage(it) })
            // Submit is re-enabled and the timer restarted only for the identifier that already
            // had a successful request. A missing retryAfterSeconds falls back to 60 seconds.
            if (error?.let { ApiErrors.errorCode(it) } == "SIGNUP_CODE_RATE_LIMITED" && termsAccepted.value == identifier) {
                submitEnabled.value = true
                owner.getAttemptCounter().e(2)
                RegisterViewModel.startResendTimer(owner, (error as ApiException).retryAfterSeconds ?: 60)
            }
        }
    }
}
