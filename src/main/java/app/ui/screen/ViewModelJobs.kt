package app.ui.screen

import androidx.compose.runtime.MutableState
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.LoginBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// The jobs the first commit's ViewModelAction launches (labels 0, 1 and 13) that were nowhere.

/** A password check's answer: null (it was right) goes back from the form, else the message is shown in [error]. */
class PasswordResultAction(private val navigator: AppNavigator, private val error: MutableState<Any?>, private val kind: Int) : (String?) -> Unit {
    override fun invoke(message: String?) {
        error.value = message
        if (message == null) navigator.goBack()
    }
}

/** Checks [password] by signing in with the account's own e-mail or phone; [onResult] gets null or the error's text. */
class VerifyPasswordJob(
    private val viewModel: AudienceFilterViewModel,
    private val onResult: (String?) -> Unit,
    private val password: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val me = viewModel.repository.meState.value
        val result = ApiErrors.executeRequest { viewModel.repository.api.login(LoginBody(phone = me?.phone, email = me?.email, password = password)) }
        viewModel.filterState.update { it.copy(busy = false) }
        onResult(result.exceptionOrNull()?.let { ApiErrors.userMessage(it) })
    }
}

/** Changes the password (AudienceFilterViewModel.changePassword), [onSuccess] once it is changed. */
class ChangePasswordJob(
    private val viewModel: AudienceFilterViewModel,
    private val onSuccess: () -> Unit,
    private val currentPassword: String,
    private val newPassword: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.changePassword(onSuccess, currentPassword, newPassword)
}

/** The guest's "Üye ol": the guest session ends and [onDone] goes on to the sign-up. */
class AppRequestJob(private val app: AppState, private val onDone: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.logout()
        onDone()
    }
}
