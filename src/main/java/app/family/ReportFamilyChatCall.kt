/*
 * Files a report against one family-chat message through the chat view model's session API, tagged
 * with the "family_chat" source and the given reason.
 */
package app.family

import com.pelvalin.app.data.net.FamilyChatMessageDto
import com.pelvalin.app.data.net.ReportBody

internal class ReportFamilyChatCall(
    private val viewModel: FamilyChatViewModel,
    private val message: FamilyChatMessageDto,
    private val reason: String
) {

    suspend operator fun invoke(): Any? {
        val body = ReportBody("family_chat", message.id, reason, null)
        return viewModel.session.api.report(body)
    }
}
