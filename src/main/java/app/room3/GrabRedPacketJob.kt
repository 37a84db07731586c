package app.room3

import com.pelvalin.app.data.net.RedPacketDto

/** Kırmızı zarfı kapmak için sunucuya istek gönderir. */
class GrabRedPacketJob(
    private val viewModel: RoomViewModel,
    private val packet: RedPacketDto
) : suspend () -> Any? {
    /**
     * Only the packet id is sent; the other packet fields are not used.
     */
    override suspend operator fun invoke(): Any? = viewModel.appContainer.api.grabPacket(packet.id)
}
