package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

class RequestResultCoroutine(private val viewModel: RoomViewModel) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { viewModel.appContainer.api.cancelSeatRequest(viewModel.roomId) }
        // message is overwritten on both success and failure, replacing any earlier message.
        viewModel.uiState.update {
            it.copy(
                message = if (result.isSuccess) "Başvurun geri çekildi" else result.exceptionOrNull()?.let(ApiErrors::userMessage)
            )
        }
    }
}
