/*
 * Sends diamonds to a receiver for the admin view model. It writes a notice and clears busy in one
 * uiState update. On success it launches a reload of the receiver's detail.
 */
package app.admin

import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.SendDiamondsRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun sendDiamondsAction(
    viewModel: AdminViewModel,
    receiverId: Long,
    amount: Long,
    message: String?
) {
    val result = ApiErrors.executeRequest {
        viewModel.appContainer.api.sendDiamonds(
            SendDiamondsRequest(
                receiverId = receiverId,
                amount = amount,
                message = message
            )
        )
    }
    val response = result.getOrNull()
    viewModel.uiState.update { current ->
        val notice = if (response != null) {
            "G\u00f6nderildi. Senin bakiyen: ${response.actorBalances.DIAMOND}"
        } else if (result.exceptionOrNull()?.let(ApiErrors::errorCode) == "INSUFFICIENT_FUNDS") {
            "Bakiyen yetmiyor"
        } else {
            result.exceptionOrNull()?.let(ApiErrors::userMessage)
        }
        current.copy(
            busy = false,
            message = notice
        )
    }
    if (response != null) {
        // Refresh the receiver once the transfer went through.
        viewModel.viewModelScope.launch {
            viewModel.loadUserDetail(receiverId)
        }
    }
}
