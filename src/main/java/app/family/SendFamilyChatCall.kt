/*
 * Sends family-chat text through the session API, passing the type argument as clientId, and
 * returns the server's send response.
 */
package app.family

import com.pelvalin.app.data.net.FamilyChatSendBody
import com.pelvalin.app.data.net.FamilyChatSendResponse

internal class SendFamilyChatCall(
    private val viewModel: FamilyChatViewModel,
    private val message: String,
    private val type: String
) {

    suspend operator fun invoke(): FamilyChatSendResponse {
        val body = FamilyChatSendBody(text = message, clientId = type)
        return viewModel.session.api.sendFamilyChat(body)
    }
}
