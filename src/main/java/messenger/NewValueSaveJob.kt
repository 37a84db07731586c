package messenger

import androidx.compose.runtime.MutableState
import app.chat.setMessengerStatusRequest
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

/**
 * Saves [yeni] as the messenger status (app.admin's NewValueSubmitHandler): the saved status into
 * [resultState], a failure into [errorState].
 */
class NewValueSaveJob(
    private val session: AppState,
    private val yeni: String,
    private val resultState: MutableState<String?>,
    private val errorState: MutableState<String?>,
) {
    suspend fun run() {
        val result = ApiErrors.executeRequest { setMessengerStatusRequest(session, yeni) }
        result.onSuccess { resultState.value = it.status; errorState.value = null }
        result.exceptionOrNull()?.let { errorState.value = ApiErrors.userMessage(it) }
    }
}
