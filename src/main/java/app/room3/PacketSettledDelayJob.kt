package app.room3

import com.pelvalin.app.data.net.PacketSettledEvent

/** Verilen süre kadar bekler, sonra paketi odadan kaldırır. */
class PacketSettledDelayJob(
    private val delayMillis: Long,
    private val viewModel: RoomViewModel,
    private val event: PacketSettledEvent
) {
    suspend operator fun invoke() {
        kotlinx.coroutines.delay(delayMillis)
        // If the job is cancelled during the delay, the packet is never removed.
        viewModel.removeRedPacket(event.packetId)
    }
}
