package app.ui.screen

import android.support.v4.media.session.b_2
import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.errorCode
import com.pelvalin.app.data.net.safeApiCall

/**
 * Clears loading on both outcomes; syncRoomState runs before onSuccess and onDone.
 */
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
    safeApiCall { DealerActions(code, codeError, passwordError, repository) }
        .onSuccess {
            loading.value = false
            repository.syncRoomState()
            onSuccess(it.email)
            onDone()
        }
        .onFailure {
            loading.value = false
            errorMessage.value = b_2.E(it)
            // Only these two error codes mark a field; any other failure leaves the field errors
            // untouched.
            if (it.errorCode() == "INVALID_PASSWORD") passwordError.value = ""
            if (it.errorCode() == "SIGNUP_CODE_TOO_MANY_ATTEMPTS") codeError.value = ""
        }
}
