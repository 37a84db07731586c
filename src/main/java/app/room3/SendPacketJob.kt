package app.room3

import com.pelvalin.app.data.net.SendPacketBody

/** Paket gönderim isteği; boş ya da yalnız boşluktan oluşan mesaj null olarak gider. */
class SendPacketJob(
    private val viewModel: RoomViewModel,
    private val packetId: Long,
    private val message: String,
    private val senderName: String,
    private val packetCount: Int,
    private val totalAmount: Int
) {
    /**
     * The message is trimmed first, so "  hi " goes as "hi" and "   " goes as null.
     */
    suspend operator fun invoke() = viewModel.appContainer.api.sendPacket(
        viewModel.roomId,
        SendPacketBody(
            idempotencyKey = packetId.toString(),
            message = message.trim().ifBlank { null },
            count = packetCount,
            total = totalAmount.toLong()
        )
    )
}
