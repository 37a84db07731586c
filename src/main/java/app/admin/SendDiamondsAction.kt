/*
 * Sends amount diamonds to userId through the admin API with a new random UUID request id on each
 * call.
 */
package app.admin

import com.pelvalin.app.data.net.SendDiamondsBody
import java.util.UUID

class SendDiamondsAction(
    private val viewModel: AdminViewModel,
    private val amount: Long,
    private val userId: Long,
    private val note: String
) : suspend () -> Any? {
  override suspend fun invoke(): Any? {
    val api = this.viewModel.appContainer.api
    // A blank note, including an empty one, is replaced by a fixed default reason.
    val reason = if (this.note.isBlank()) "Yönetim gönderimi" else this.note
    val requestId = UUID.randomUUID().toString()
    return api.adminSendDiamonds(SendDiamondsBody(this.userId, this.amount, reason, requestId))
  }
}
