/*
 * Runs transferGold inside ApiErrors.safeApiCall and writes the outcome into the view model's
 * state. On success it stores a confirmation, clears the dealer pick, resyncs room state and then
 * runs the callback. On failure it maps known error codes to fixed messages and falls back to
 * ApiErrors.userMessage for any other code.
 */
package app.dealer

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.DealerPublicDto
import app.feature.formatGroupedNumber
import kotlinx.coroutines.flow.update

suspend fun GoldTransferSuspend(
    viewModel: DiamondGiftViewModel,
    dealer: DealerPublicDto,
    amount: Long,
    dealerName: String,
    onSuccess: () -> Unit
) {
    ApiErrors.safeApiCall {
        transferGold(viewModel, dealer, amount, dealerName) }
        .onSuccess {
            viewModel.mutableState.update {
                it.copy(
                    busy = false, done = "${dealer.displayName} bayisine ${formatGroupedNumber(amount)} gold aktarıldı", dealerPick = null
                )
            }
            viewModel.repository.syncRoomState()
            onSuccess()
        }
        .onFailure { e ->
            val msg = when (ApiErrors.errorCode(e)) {
                "WITHDRAW_BLOCKED" -> "Hesabında çekim kısıtlaması var, gold aktaramazsın."
                "INSUFFICIENT_FUNDS" -> "Yeterli gold'un yok."
                "NOT_FOUND" -> "Bu kişi artık bayi değil."
                "VALIDATION_ERROR" -> "Kendine aktaramazsın."
                else -> ApiErrors.userMessage(e)
            }
            // Both paths clear busy, so the loading state ends whatever the result.
            viewModel.mutableState.update { it.copy(busy = false, error = msg) }
        }
}
