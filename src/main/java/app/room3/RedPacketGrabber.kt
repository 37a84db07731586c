/*
 * Grabs a share of a red packet through ApiErrors.executeRequest and folds the outcome into the
 * view model's uiState. On success it stores a WonAmount notice under the packet id and copies the
 * server's remaining count and status, plus the won amount, into that packet. On failure it maps
 * the error code to a Missed notice or a message, then triggers a follow-up call for
 * INVISIBLE_MODE or VAULT_NOT_OPEN. Each state write uses a compareAndSet retry loop.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.GrabResponse
import com.pelvalin.app.data.net.RedPacketDto

suspend fun redPacketGrabber(viewModel: RoomViewModel, redPacket: RedPacketDto) {
    val stateFlow = viewModel.uiState
    val result = ApiErrors.executeRequest(GrabPacketRequest(viewModel, redPacket))
    val grabResponse = result.getOrNull() as GrabResponse?
    if (grabResponse != null) {
        // Each pass re-reads the state and rebuilds notices and packets from it, so a concurrent
        // change made before compareAndSet fails the swap and is retried, not overwritten.
        while (true) {
            val value = stateFlow.value
            val amount = grabResponse.amount
            val notices = value.packetNotices + (redPacket.id to WonAmount(amount))
            // Refresh the grabbed packet with the server's copy and the user's share
            val packets = value.packets.map { packet ->
                if (packet.id == redPacket.id) {
                    val updated = grabResponse.packet
                    packet.copy(remainingCount = updated.remainingCount, status = updated.status, myAmount = amount)
                } else {
                    packet
                }
            }
            if (stateFlow.compareAndSet(value, value.copy(packets = packets, packetNotices = notices))) {
                return
            }
        }
    }
    val throwableExceptionOrNull = result.exceptionOrNull()
    // A null successful response also lands here; with no exception th is null, so the else branch
    // gives no notice.
    val th = if (throwableExceptionOrNull != null) ApiErrors.errorCode(throwableExceptionOrNull) else null
    val notice = when (th) {
        "PACKET_EMPTY" -> Missed("Sandık boşaldı", "Tüm paylar kapıldı, bir dahakine daha hızlı ol!", "😢")
        "VAULT_CLOSED" -> Missed("Kaçırdın", "Sandık kapandı, hediyeyi kaçırdın.", "😢")
        "ALREADY_GRABBED" -> Missed("Payını aldın", "Bu sandıktan payını zaten aldın.", "✅")
        "NOT_IN_ROOM", "OWN_PACKET", "GRAB_LIMIT", "VAULT_SAME_DEVICE" -> Missed("Alamazsın", (if (throwableExceptionOrNull != null) ApiErrors.userMessage(throwableExceptionOrNull) else null) ?: "", "🚫")
        else -> null
    }
    while (true) {
        val value = stateFlow.value
        val notices = if (notice != null) value.packetNotices + (redPacket.id to notice) else value.packetNotices
        // With a notice the current message is kept; otherwise INVISIBLE_MODE gets a fixed hint,
        // other errors their user message, and a missing exception clears the message to null.
        val message = if (notice != null) value.message else if (th == "INVISIBLE_MODE") "Görünmezken sandıktan alamazsın. Ben › Görünür ol" else if (throwableExceptionOrNull != null) ApiErrors.userMessage(throwableExceptionOrNull) else null
        if (stateFlow.compareAndSet(value, value.copy(message = message, packetNotices = notices))) {
            // The follow-up calls run once, only after the state write has succeeded.
            if (th == "INVISIBLE_MODE") {
                viewModel.appContainer.leaveInvisible()
            }
            if (th == "VAULT_NOT_OPEN") {
                viewModel.refreshRedPackets()
            }
            break
        }
    }
}
