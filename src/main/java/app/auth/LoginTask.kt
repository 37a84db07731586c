package app.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loginTask(
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    username: MutableState<String>,
    password: MutableState<String>,
    context: Context,
    result: MutableState<SessionInfo?>,
) {
    loading.value = true
    errorMessage.value = null
    val t = SessionHelper.login(username.value, password.value)
    t.onSuccess {
        // A failed save is swallowed, so the login still succeeds for this run.
        runCatching { SessionHelper.saveSession(context, it) }
        result.value = it
        LoginDefaults.flagState.value = true
        LoginDefaults.flag = true
        // The password is cleared only after a successful login; on failure it stays for retry.
        password.value = ""
    }.onFailure { errorMessage.value = when (it) {
        is IllegalStateException -> it.message
        else -> "Veltora'ya bağlanılamadı"
    } }
    // Loading is reset after both success and failure.
    loading.value = false
}
