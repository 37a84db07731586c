/*
 * Buys a room background through BackgroundPurchase and reports the outcome through the uiState
 * error field. On failure, the INSUFFICIENT_FUNDS code yields a Turkish message with the offer's
 * diamond price (0 when there is no offer). Any other failure yields the API error message, and
 * onDone is not called. On success, the balance is stored, the room state is refreshed, a success
 * message with the day count is set, and then onDone runs.
 */
package app.room3

import app.feature.ComposeWidgets
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.PurchaseBackgroundResponse
import kotlinx.coroutines.flow.update

internal class PurchaseBackgroundCoroutine(
    private val viewModel: RoomViewModel,
    private val onDone: () -> Unit
) {
    suspend fun run(): Unit {
        val response = ApiErrors.executeRequest { BackgroundPurchase(viewModel).run() as PurchaseBackgroundResponse }
        val purchase: PurchaseBackgroundResponse = response.getOrNull() ?: run {
            val failure = response.exceptionOrNull()
            viewModel.uiState.update { state ->
                state.copy(
                    error = if (failure?.let { ApiErrors.errorCode(it) } == "INSUFFICIENT_FUNDS") {
                        "Elmas bakiyen yetmiyor: " +
                            ComposeWidgets.formatAmount(state.room?.backgroundOffer?.priceDiamond ?: 0L) +
                            " 💎 gerekli"
                    } else failure?.let { ApiErrors.errorMessage(it) }
                )
            }
            return
        }
        viewModel.appContainer.balance.value = purchase.balance
        viewModel.refreshRoomState()
        viewModel.uiState.update {
            it.copy(
                error = "Özel arka plan ${purchase.days} gün açıldı"
            )
        }
        onDone()
    }
}
