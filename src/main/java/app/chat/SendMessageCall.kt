/*
 * Posts a text-only message body with its client id to the owner's conversation and returns the
 * server's response.
 */
package app.chat

import com.pelvalin.app.data.net.SendDmBody
import com.pelvalin.app.data.net.SendDmResponse

class SendMessageCall(
    private val owner: DmViewModel,
    private val text: String,
    private val clientId: String,
) {
    suspend operator fun invoke(): SendDmResponse = owner.appContainer.api.sendMessage(
        owner.conversationId,
        SendDmBody(body = text, clientId = clientId),
    )
}
