/*
 * Requests a password reset for the identifier and calls setVisible(false) before looking at the
 * result. On failure it sets an error message; on success it stores the identifier in selectedItem
 * and sets events to 2.
 */
package app.login

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.ResetRequestBody
import kotlinx.coroutines.CoroutineScope

class PasswordResetAction(
    private val viewModel: RoomViewModel,
    private val identifier: Identifier,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest {
            viewModel.appComponent.api.requestPasswordReset(ResetRequestBody(identifier.email, identifier.phone))
        }
        viewModel.setVisible(false)
        result.onFailure { throwable ->
            viewModel.setError(
                when {
                    // When reset is not configured, the message depends on whether the identifier
                    // is a phone number; every other error uses ApiErrors.userMessage.
                    ApiErrors.errorCode(throwable) == "PASSWORD_RESET_NOT_CONFIGURED" -> {
                        if (identifier.phone != null) {
                            "Telefonla şifre sıfırlama şu an yapılamıyor; hesabına bağlı e-postanla dene."
                        } else {
                            "E-postayla şifre sıfırlama şu an yapılamıyor, daha sonra tekrar dene."
                        }
                    }
                    else -> throwable?.let { ApiErrors.userMessage(it) }
                },
            )
        }
        result.onSuccess {
            viewModel.selectedItem.value = identifier
            viewModel.events.intValue = 2
        }
    }
}
