/*
 * Suspend wrapper that asks the API to start a conversation with the contact's userId, for use
 * with executeRequest.
 */
package app.chat

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MessengerKisiDto
import com.pelvalin.app.data.net.StartConversationBody

internal class ConversationStarter(private val app: AppState, private val contact: MessengerKisiDto) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? = app.api.startConversation(StartConversationBody(contact.userId))
}
