/*
 * Sends new messenger text and writes the result into Compose state. On success, the text returned
 * by the server replaces the text field of the current messenger. On failure, a user-facing
 * message from ApiErrors goes into the error state.
 */
package app.chat

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MessengerDto

suspend fun sendMessageAndUpdate(
    repository: AppState,
    text: String,
    messengerState: MutableState<MessengerDto?>,
    errorState: MutableState<String?>,
) {
    val r = ApiErrors.executeRequest { sendMessageRequest(repository, text) }
    val sent = r.getOrNull()
    if (sent != null) {
        val yeniYazi = sent.text

        // If no messenger is loaded yet, a default MessengerDto is created so the sent text is
        // still shown.
        messengerState.value = (messengerState.value ?: MessengerDto()).copy(text = yeniYazi)
    }
    // Nothing here clears errorState after a success, so an earlier error message stays set.
    val e = r.exceptionOrNull()
    if (e != null) {
        errorState.value = ApiErrors.userMessage(e)
    }
}
