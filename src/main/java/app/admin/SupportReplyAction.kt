/*
 * Sends the message text as a support reply to the given ticket and returns the API call's result.
 */
package app.admin

import com.pelvalin.app.data.net.SupportReplyBody

internal class SupportReplyAction(private val ticketId: Long, private val message: String, private val viewModel: PanelViewModel) {
    suspend operator fun invoke() = viewModel.repository.api.adminReplySupportMessage(
        ticketId,
        SupportReplyBody(message),
    )
}
