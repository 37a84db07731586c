package app.family

import com.pelvalin.app.data.net.FamilyChatSendBody

internal class SendFamilyChatCall(
    private val viewModel: FamilyChatViewModel,
    private val message: String,
    private val type: String
) {

    suspend operator fun invoke(): Any? {
        // The message and type are sent exactly as given, without trimming or validation.
        val body = FamilyChatSendBody(message = message, type = type)
        return viewModel.session.api.sendFamilyChat(body)
    }
}
