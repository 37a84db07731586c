/*
 * Registers an account from the identifier, nickname, owner.passwordConfirmInput and an optional
 * string taken from referralCode. It then saves the returned tokens and calls onSuccess, or stores
 * a user message in owner.errorMessage. owner.loading is set false after either outcome.
 */
package app.login

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RegisterBody
import app.session.Tokens
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope

class RegisterFlow(
    private val owner: RegisterViewModel,
    private val onSuccess: () -> Unit,
    private val identifier: Identifier,
    private val nickname: String,
    private val referralCode: Serializable?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A Result in referralCode is unwrapped to its value; any value that is not a String is
        // sent as null. The OTP code is sent only while owner.submitEnabled() is true.
        val result = ApiErrors.executeRequest {
            owner.container.api.register(
                RegisterBody(
                    identifier.phone,
                    identifier.email,
                    owner.passwordConfirmInput,
                    nickname,
                    // app.admin.ActionDispatcher kind 14 hands the checked birth date on as its Result.
                    ((referralCode as? Result<*>)?.getOrNull() ?: referralCode) as? String,
                    if (owner.submitEnabled()) owner.otpCode else null,
                ),
            )
        }
        result
            .onSuccess { response ->
                owner.container.deviceStore.saveTokens(
                    Tokens(response.tokens.accessToken, response.tokens.refreshToken),
                )
                onSuccess()
            }
            .onFailure { throwable ->
                owner.errorMessage = throwable?.let { ApiErrors.userMessage(it) }
                // Too many attempts leaves the typed code unusable, so it is cleared for a new
                // one.
                if (ApiErrors.errorCode(throwable) == "SIGNUP_CODE_TOO_MANY_ATTEMPTS") {
                    owner.otpCode = ""
                }
            }
        owner.loading = false
    }
}
