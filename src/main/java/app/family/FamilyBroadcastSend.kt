/*
 * Sends a family-wide message. On success it puts the sent message at the head of the list, shows
 * a confirmation and calls onSent. On failure it shows the error message. Either way it clears the
 * sending flag.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

suspend fun FamilyBroadcastSend(
    viewModel: FamilyMessageViewModel,
    onSent: () -> Unit,
    body: String
) {
    val result = ApiErrors.executeRequest {
        FamilyMessageSend(viewModel, body)
    }
    val sent = run {
        val message = result.getOrNull()
        if (message == null) {
            null
        } else if (message.body.isBlank()) {
            // When the server echoes an empty body, the local text is kept so the list does not
            // show a blank entry.
            message.copy(body = body)
        } else {
            message
        }
    }
    viewModel.state.update { old ->
        if (sent != null) {
            old.copy(
                message = "📨 Toplu mesajın aile üyelerine gönderildi",
                messages = listOf(sent) + old.messages.orEmpty().filterNot { item ->
                    item.id == sent.id && sent.id != 0L
                },
                sendingMessage = false
            )
        } else {
            old.copy(message = result.exceptionOrNull()?.let(ApiErrors::userMessage), sendingMessage = false)
        }
    }
    // Runs after the state update, and only on success.
    if (sent != null) onSent()
}
