/*
 * Submits an email confirmation code through safeApiCall and maps the outcome onto Compose state.
 * On success it clears loading, syncs room state, then passes the bound email to onSuccess before
 * calling onDone. On failure it clears loading and shows the error text.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.errorCode
import com.pelvalin.app.data.net.safeApiCall
import com.pelvalin.app.data.net.userMessage
import com.pelvalin.app.data.net.EmailBoundDto

internal suspend fun EmailCodeSubmitAction(
    repository: AppState,
    onSuccess: (String) -> Unit,
    onDone: () -> Unit,
    code: MutableState<String?>,
    codeError: MutableState<String?>,
    passwordError: MutableState<String?>,
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>
) {
    safeApiCall { ConfirmEmailAction(code, codeError, passwordError, repository).invoke() as EmailBoundDto }
        .onSuccess {
            loading.value = false
            repository.syncRoomState()
            onSuccess(it.email)
            onDone()
        }
        .onFailure {
            loading.value = false
            errorMessage.value = it.userMessage()
            // Only these two error codes set a field error; any other failure changes only
            // errorMessage.
            if (it.errorCode() == "INVALID_PASSWORD") passwordError.value = ""
            if (it.errorCode() == "SIGNUP_CODE_TOO_MANY_ATTEMPTS") codeError.value = ""
        }
}
