/*
 * Trims surrounding whitespace from the text and sends it as the messenger text body.
 */
package app.chat

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MessengerYaziBody

suspend fun sendMessageRequest(repository: AppState, text: String) =
    repository.api.setMessengerYazi(MessengerYaziBody(text.trim()))
