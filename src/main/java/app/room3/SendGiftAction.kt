package app.room3

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.GiftDto
import kotlinx.coroutines.flow.update

class SendGiftAction(
    private val viewModel: RoomViewModel,
    private val roomId: Long,
    private val gift: GiftDto,
    private val amount: Long,
) {
        suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { sendGiftCoroutine(viewModel, roomId, gift, amount) }
        val response = result.getOrNull()
        if (response != null) {
            // On success the shared balance is taken from the server's sender balance.
            viewModel.appContainer.balance.value = response.senderBalance
        } else {
            val error = result.exceptionOrNull()
            // Insufficient funds opens the top-up prompt (showTopUp) without an error message; any
            // other failure shows its message (the room's message) and closes the prompt.
            val insufficient = error?.let(ApiErrors::errorCode) == "INSUFFICIENT_FUNDS"
            viewModel.uiState.update { it.copy(message = if (insufficient) null else error?.let(ApiErrors::userMessage), showTopUp = insufficient) }
        }
    }
}
