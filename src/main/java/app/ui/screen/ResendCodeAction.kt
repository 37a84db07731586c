package app.ui.screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends (again) the binding code to the form's trimmed address: loading is set and the error
 * cleared, then ResendEmailCodeAction sets the step, the resend countdown and the notice.
 */
class ResendCodeAction(
    private val scope: CoroutineScope,
    private val email: MutableState<*>,
    private val error: MutableState<*>,
    private val loading: MutableState<*>,
    private val state: AppState,
    private val codeSent: MutableState<*>,
    private val countdown: MutableIntState,
    private val notice: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val loadingFlag = loading as MutableState<Boolean>
        val errorText = error as MutableState<String?>
        loadingFlag.value = true
        errorText.value = null
        scope.launch {
            ResendEmailCodeAction(state, (email.value as String).trim(), loadingFlag, codeSent as MutableState<Boolean>, countdown,
                notice as MutableState<String?>, errorText)
        }
    }
}
