/*
 * Sends the gift to each recipient one request at a time, then writes a single summary into the UI
 * state. The balance is updated after every success. An insufficient-funds error stops the loop,
 * while a frozen receiver wallet clears that user's room state and the loop continues.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.SendGiftResponse
import kotlinx.coroutines.flow.update

/**
 * Hediyeyi listedeki alıcılara sırayla gönderir; elmas yetmezse durur.
 * Sonuç tek bir mesaj olarak arayüz durumuna yazılır.
 */
class SendGiftBatchJob(
    private val recipients: List<GiftTarget>,
    private val viewModel: RoomViewModel,
    private val sessionId: Long,
    private val gift: GiftDto,
    private val quantity: Int
) {
    suspend operator fun invoke() {
        var successCount = 0
        var failedReason: String? = null
        var frozenCount = 0
        var insufficientFunds = false
        for (target in recipients) {
            val result = ApiErrors.executeRequest {
                SendGiftAction2(viewModel, sessionId, gift, quantity, target).invoke()
            }
            val gifted: SendGiftResponse? = result.getOrNull()
            if (gifted != null) {
                successCount += 1
                viewModel.appContainer.balance.value = gifted.senderBalance
            } else {
                val code = result.exceptionOrNull()?.let { ApiErrors.errorCode(it) }
                // A frozen wallet is counted but never stored as failedReason, so its message
                // shows only when nothing succeeded and no other failure gave a message.
                if (code == "RECEIVER_WALLET_FROZEN") {
                    viewModel.clearStateForRoom(target.userId)
                    frozenCount += 1
                } else {
                    failedReason = result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
                    if (code == "INSUFFICIENT_FUNDS") {
                        insufficientFunds = true
                        break
                    }
                }
            }
        }
        // nothingSent holds only when nothing succeeded, no failure gave a message and no wallet
        // was frozen, as with an empty recipient list.
        viewModel.uiState.update {
            it.copy(
                sending = false,
                error = when {
                    // Example: with three recipients, if the first succeeds and the second lacks
                    // funds, the text reports 1 and the third is never tried.
                    successCount > 0 && insufficientFunds ->
                        "Elmasın $successCount kişiye yetti."
                    successCount <= 0 && failedReason != null -> failedReason
                    successCount <= 0 && frozenCount > 0 -> "Yayıncı Hediye Alımını Kapattı"
                    else -> null
                },
                nothingSent = successCount == 0 && failedReason == null && frozenCount == 0
            )
        }
    }
}
