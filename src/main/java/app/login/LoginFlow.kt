/*
 * Logs in with the parsed identifier and owner.email.value, then takes one of three paths.
 * Returned tokens are saved and onSuccess is called; a pending code check is stored in
 * owner.avatar; otherwise an error message goes through owner.setPhone. Loading is cleared at the
 * end of every path.
 */
package app.login

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.LoginBody
import app.session.Tokens
import kotlinx.coroutines.CoroutineScope

class LoginFlow(
    private val owner: GuestViewModel,
    private val onSuccess: () -> Unit,
    private val identifier: Identifier,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest {
            owner.appComponent.api.login(LoginBody(identifier.phone, identifier.email, owner.email.value))
        }
        val tokens = result.getOrNull()?.tokens
        when {
            tokens != null -> {
                owner.appComponent.deviceStore.saveTokens(
                    Tokens(tokens.accessToken, tokens.refreshToken),
                )
                onSuccess()
            }
            // Tokens take priority, and a response needing verification is kept only with a
            // challengeId, which LoginCodeVerifier later requires.
            result.getOrNull()?.verifyRequired == true && result.getOrNull()?.challengeId != null -> {
                owner.bio.value = ""
                owner.avatar.value = result.getOrNull()
            }
            else -> {
                owner.setPhone(result.exceptionOrNull()?.let { ApiErrors.userMessage(it) } ?: "Giriş yapılamadı")
            }
        }
        owner.setLoading(false)
    }
}
