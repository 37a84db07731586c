/*
 * Sends a gift and applies the outcome to the wallet balance and UI state. On success, the balance
 * and any lucky-win notice are updated. On failure, the error code decides between a top-up
 * prompt, a user message, and clearing the receiver's state.
 */
package app.room3

import app.feature.ComposeWidgets
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.SendGiftRequest
import java.util.UUID
import kotlinx.coroutines.flow.update

/**
 * targetUserId is what the request sends as receiver, while receiverId is only used to clear state
 * after a frozen-wallet error.
 */
internal suspend fun RoomViewModel.sendGiftCoroutine3(
    targetUserId: Long,
    receiverId: Long?,
    gift: GiftDto,
    qty: Int,
) {
    // Each call generates a fresh random clientReqId.
    val sent = ApiErrors.runCatchingApi {
        appContainer.api.sendGift(
            SendGiftRequest(
                roomId = roomId,
                receiverUserId = targetUserId,
                giftId = gift.id,
                quantity = qty,
                type = null,
                clientReqId = UUID.randomUUID().toString(),
            ),
        )
    }
    val resp = sent.getOrNull()
    if (resp != null) {
        appContainer.walletBalance.value = resp.senderBalance
        val luckyWin = resp.luckyWin
        // With no lucky win, diamonds is 0, so the message is cleared rather than kept.
        val diamonds = luckyWin?.diamonds ?: 0L
        uiState.update {
            it.copy(
                message = if (diamonds > 0) "🍀 Şanslı hediye: ${ComposeWidgets.formatGroupedNumber(diamonds)} elmas kazandın!" else null,
                showTopUp = false,
            )
        }
    } else {
        val e = sent.exceptionOrNull()
        // Insufficient funds shows the top-up prompt in place of any error message.
        val insuff = e?.let { ApiErrors.errorCode(it) } == "INSUFFICIENT_FUNDS"
        // The receiver's wallet is frozen: drop the state kept for them.
        if (e?.let { ApiErrors.errorCode(it) } == "RECEIVER_WALLET_FROZEN") {
            clearStateForRoom(receiverId)
        }
        uiState.update {
            it.copy(
                message = if (e == null || insuff) null else ApiErrors.userMessage(e),
                showTopUp = insuff,
                shakeMessage = null,
            )
        }
    }
}
