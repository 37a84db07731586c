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
        val result = ApiErrors.executeRequest {
            owner.getAppComponent().getApi().register(
                RegisterBody(
                    identifier.phone,
                    identifier.email,
                    owner.getPasswordConfirmInput().value,
                    nickname,
                    referralCode as? String,
                    if (owner.isSubmitEnabled()) owner.getOtpCode().value else null,
                ),
            )
        }
        result
            .onSuccess { response ->
                owner.getAppComponent().cachedIconC().saveTokens(
                    Tokens(response.tokens.accessToken, response.tokens.refreshToken),
                )
                onSuccess()
            }
            .onFailure { throwable ->
                owner.setErrorMessage(throwable?.let { ApiErrors.userMessage(it) })
                // The error message is set first, then the entered code is cleared after too many
                // attempts so a new code must be typed.
                if (ApiErrors.errorCode(throwable) == "SIGNUP_CODE_TOO_MANY_ATTEMPTS") {
                    owner.setOtpCode("")
                }
            }
        // Loading is cleared after both branches, on success and failure alike.
        owner.setLoading(false)
    }
}
