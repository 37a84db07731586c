package messenger

import androidx.compose.runtime.MutableState
import app.chat.sendMessageRequest
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

/**
 * Saves [yeni] as the messenger's status text (app.admin's NewValueSubmitHandler, the submit of the status-text dialog
 * whose row shows the text): the saved text into [resultState], a failure into [errorState].
 */
class NewValueSaveJob(
    private val session: AppState,
    private val yeni: String,
    private val resultState: MutableState<String?>,
    private val errorState: MutableState<String?>,
) {
    suspend fun run() {
        val result = ApiErrors.executeRequest { sendMessageRequest(session, yeni) }
        result.onSuccess { resultState.value = it.text; errorState.value = null }
        result.exceptionOrNull()?.let { errorState.value = ApiErrors.userMessage(it) }
    }
}
