/*
 * Suspending action that builds a BotDispatchBody and sends it through the view model's repository
 * API.
 */
package app.admin

import com.pelvalin.app.data.net.BotDispatchBody
import com.pelvalin.app.data.net.BotRoomPreviewDto

class DispatchBotAction(
    private val viewModel: BotRoomViewModel,
    private val preview: BotRoomPreviewDto,
    private val botId: Int,
    private val roomId: Int?,
    private val mode: Int,
    private val count: Int
) : suspend () -> Any? {
  override suspend fun invoke(): Any? {
    val api = this.viewModel.repository.api
    // The preview's roomId fills the first field, and the constructor's nullable roomId is passed
    // as a separate later field.
    return api.adminBotDispatch(BotDispatchBody(this.preview.roomId, this.botId, this.roomId, this.mode, this.count))
  }
}
