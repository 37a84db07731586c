package app.ui.screen

import app.ui.rows.LogoutWorker
import com.pelvalin.app.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// The jobs the first commit's ViewModelAction launches (labels 0, 1 and 13) that were nowhere.

/** Deletes the account with [password] (AudienceFilterViewModel.deleteAccount); [onResult] once it is deleted. */
class VerifyPasswordJob(
    private val viewModel: AudienceFilterViewModel,
    private val onResult: () -> Unit,
    private val password: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteAccount(onResult, password)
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

/** The guest's "Üye ol": the guest session ends (the first commit's LogoutWorker) and [onDone] goes on to the sign-up. */
class AppRequestJob(private val app: AppState, private val onDone: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LogoutWorker(app, null).invoke(scope, null)
        onDone()
    }
}
