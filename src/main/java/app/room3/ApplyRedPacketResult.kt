/*
 * Sends a vault through ApplyRedPacketRequest and folds the outcome into room.uiState. A failed
 * request becomes a user message. A successful one blocks the vault's id, adds the vault once and
 * refreshes the server clock offset. The ticker restarts only after that state is written.
 */
package app.room3

import com.pelvalin.app.data.net.RedPacketDto
import com.pelvalin.app.data.net.SendPacketBody
import com.pelvalin.app.data.net.VaultAnnouncedEvent
import com.pelvalin.app.data.net.executeRequest
import com.pelvalin.app.data.net.userMessage

class ApplyRedPacketResult(
    private val room: RoomViewModel,
    private val roomId: Long,
    private val senderName: String,
    private val packetCode: String,
    private val minAmount: Int,
    private val maxAmount: Int
) {
    suspend operator fun invoke() {
        // Taken before the request, so the offset is measured from the moment of sending.
        val start = System.currentTimeMillis()
        val res =
            executeRequest(
                ApplyRedPacketRequest(room, roomId, senderName, packetCode, minAmount, maxAmount)
            )
        val pkt = res.getOrNull()
        if (pkt != null && pkt.kind == "vault") room.blockedIds.add(pkt.packetId)
        // If another writer changes uiState between the read and compareAndSet, the set fails and
        // the update is rebuilt from the fresh value.
        while (true) {
            val current = room.uiState
            val s = current.value
            var updated: RoomUiState
            if (pkt == null) {
                updated = s.copy(message = res.exceptionOrNull()?.userMessage(), sendingPacket = false)
            } else {
                // Here durationMinutes holds the server time as text: "10500" with start 10000
                // gives an offset of 500. Text that does not parse, an empty string included,
                // keeps the old offset.
                val serverOffset =
                    pkt.durationMinutes.toLongOrNull()?.minus(start) ?: s.serverOffsetMs
                val vaults =
                    if (pkt.kind == "vault") {
                        // Deduplicated by packetId, so a known vault is not listed twice.
                        if (s.vaults.any { it.packetId == pkt.packetId }) {
                            s.vaults
                        } else {
                            s.vaults + pkt
                        }
                    } else {
                        s.vaults
                    }
                updated =
                    s.copy(
                        vaults = vaults,
                        serverOffsetMs = serverOffset,
                        sendingPacket = false,
                        packetSent = true
                    )
            }
            if (current.compareAndSet(
                    s.also {
                    },
                    updated
                )
            ) break
        }
        if (pkt != null) room.restartTicker()
    }
}

/**
 * Sends a vault to the room (SendPacketBody's vault form, whose five values ApplyRedPacketResult hands on under its own
 * names: the total, the message, the idempotency key, the minutes and the slots) and answers it as the room's vaults
 * hold it, the server's clock as text for the offset.
 */
class ApplyRedPacketRequest(
    private val room: RoomViewModel,
    private val total: Long,
    private val message: String,
    private val idempotencyKey: String,
    private val durationMinutes: Int,
    private val slots: Int,
) : suspend () -> VaultAnnouncedEvent {
    override suspend fun invoke(): VaultAnnouncedEvent {
        val sent: RedPacketDto = room.appContainer.api.sendPacket(room.roomId, SendPacketBody(total, message, idempotencyKey, durationMinutes, slots))
        // serverTime goes into durationMinutes, with null becoming empty.
        return VaultAnnouncedEvent(
            roomId = sent.roomId, sourceRoomId = sent.roomId, senderName = sent.sender.displayName, total = sent.total,
            burstAt = sent.burstAt, packetId = sent.id, kind = sent.kind, durationMinutes = sent.serverTime.orEmpty(),
        )
    }
}
