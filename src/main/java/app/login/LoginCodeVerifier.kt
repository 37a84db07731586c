/*
 * Checks the code the user typed against a pending login challenge. On success it saves the
 * returned tokens, clears owner.avatar and calls onSuccess. On failure it shows a message through
 * owner.setPhone, and clears avatar only when the code has expired or has had too many attempts.
 * owner.setLoading(false) runs last in both cases.
 */
package app.login

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.LoginResult
import com.pelvalin.app.data.net.LoginVerifyBody
import app.social2.ApiException
import app.session.Tokens
import kotlinx.coroutines.CoroutineScope

class LoginCodeVerifier(
    private val owner: GuestViewModel,
    private val onSuccess: () -> Unit,
    private val loginResult: LoginResult,
    private val code: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest {
            // challengeId must be non-null here or the !! throws; LoginFlow stores a login result
            // in avatar only when its challengeId is set.
            owner.appComponent.api.loginVerify(LoginVerifyBody(loginResult.challengeId!!, code))
        }
        result
            .onSuccess { response ->
                owner.appComponent.deviceStore.saveTokens(
                    Tokens(response.tokens.accessToken, response.tokens.refreshToken),
                )
                owner.avatar.value = null
                onSuccess()
            }
            .onFailure { failure ->
                // An expired or exhausted code cannot be retried, so the pending login is dropped
                when ((failure as? ApiException)?.code) {
                    "LOGIN_CODE_EXPIRED",
                    "LOGIN_CODE_TOO_MANY_ATTEMPTS" -> {
                        owner.avatar.value = null
                    }
                    else -> Unit
                }
                // Each known code gets its own fixed message, and any other failure falls back to
                // ApiErrors.userMessage.
                owner.setPhone(
                    when ((failure as? ApiException)?.code) {
                        "LOGIN_CODE_INVALID" -> "Kod yanlış. E-postandaki 6 haneli kodu kontrol et."
                        "LOGIN_CODE_EXPIRED" -> "Kodun süresi doldu. Yeniden giriş yap, yeni kod gönderilecek."
                        "LOGIN_CODE_TOO_MANY_ATTEMPTS" -> "Çok fazla yanlış deneme. Yeniden giriş yap."
                        else -> failure?.let { ApiErrors.userMessage(it) }
                    },
                )
            }
        owner.setLoading(false)
    }
}
