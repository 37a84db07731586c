/*
 * Signs in with the current username and password states and publishes progress, error and the
 * resulting session through Compose states. The same routine is also wrapped as a suspend function
 * object that takes a CoroutineScope. loginTask sets loading first and clears it last on both
 * success and failure.
 */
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
    // On success the session is saved, published and the password cleared. On failure an
    // IllegalStateException shows its own message, and any other error shows a fixed text.
    t.onSuccess {
        // A failure to persist the session is ignored, and the session is still published.
        runCatching { SessionHelper.saveSession(context, it) }
        result.value = it
        // Both the observable flag state and the plain flag are set.
        LoginDefaults.flagState.value = true
        LoginDefaults.flag = true
        password.value = ""
    }.onFailure { errorMessage.value = when (it) {
        is IllegalStateException -> it.message
        else -> "Veltora'ya bağlanılamadı"
    } }
    loading.value = false
}

/** [loginTask] as the castle mode's keyboard action launches it (ContentBuilder kind 0), with the states it takes. */
@Suppress("UNCHECKED_CAST")
class SubmitTask(
    private val loading: MutableState<Any?>,
    private val errorMessage: MutableState<Any?>,
    private val username: MutableState<Any?>,
    private val password: MutableState<Any?>,
    private val context: Context,
    private val result: MutableState<Any?>,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Casts each untyped state back to the type loginTask needs and runs it on the given scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.loginTask(
        loading as MutableState<Boolean>, errorMessage as MutableState<String?>, username as MutableState<String>,
        password as MutableState<String>, context, result as MutableState<SessionInfo?>,
    )
}
