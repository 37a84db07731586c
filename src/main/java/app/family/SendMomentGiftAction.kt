/*
 * Sends a moment gift through GiftViewModel and writes the outcome back into its state. Success
 * clears the retry key, broadcasts the new gift count and fires a sent event. Failure sets an
 * insufficient flag or a message.
 */
package app.family

import app.social2.ApiException
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.GiftDto
import kotlinx.coroutines.flow.update

internal class SendMomentGiftAction(private val viewModel: GiftViewModel, private val gift: GiftDto, private val quantity: Int, private val key: String) {

    suspend operator fun invoke() {
        ApiErrors.executeRequest { viewModel.sendMomentGift(gift, quantity, key) }.onSuccess { response ->
            viewModel.pendingGift = null
            response.balanceDiamond?.let { viewModel.app.myUserId.value = it }
            GiftEvents.giftCountUpdates.tryEmit(Pair(viewModel.senderId, response.giftCount))
            viewModel.uiState.update { state -> state.copy(sending = false) }
            // sending is reset before the event fires, so a listener reacting to it already sees
            // the finished state.
            viewModel.events.tryEmit(Unit)
        }.onFailure { error ->
            val status = (error as? ApiException)?.status ?: 0
            // Statuses outside 400..499, including 0 for non-ApiException errors, keep
            // pendingGift, so a retry with the same gift and quantity reuses the key; a 4xx such
            // as 402 clears it, and the next send gets a fresh key.
            if (status in 400..499) viewModel.pendingGift = null
            // Either the error code or HTTP 402 marks insufficient funds, which suppresses any
            // message.
            val insufficient = ApiErrors.errorCode(error) == "INSUFFICIENT_FUNDS" || status == 402
            val message = if (insufficient) null else when (ApiErrors.errorCode(error)) {
                    "GIFT_NOT_FOUND" -> "Bu hediye şu an gönderilemiyor."
                    "INVALID_QUANTITY" -> "Bu hediye bu adetle gönderilemez."
                    "GIFT_NOT_ALLOWED_HERE" -> "Şanslı hediyeler durumlara gönderilemez."
                    "MOMENT_NOT_FOUND" -> "Bu durum artık görüntülenemiyor."
                    "RECEIVER_WALLET_FROZEN" -> "Yayıncı Hediye Alımını Kapattı"
                    "CANNOT_GIFT_SELF" -> "Kendi durumuna hediye gönderemezsin."
                    "USER_LEVEL_TOO_LOW" -> "Bu hediye için seviyen yetmiyor."
                    "BLOCKED" -> "Bu kişiyle aranızda engel var; hediye gönderilemez."
                    else -> ApiErrors.userMessage(error)
                }
            viewModel.uiState.update { state -> state.copy(sending = false,
                insufficient = insufficient,
                loadError = message) }
        }
    }
}
