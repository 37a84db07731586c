/*
 * Wraps the grab call for one red packet as a suspend function, sending only the packet's id.
 */
package app.room3

import com.pelvalin.app.data.net.RedPacketDto

internal class GrabPacketRequest(
    private val viewModel: RoomViewModel,
    private val packet: RedPacketDto,
) : suspend () -> Any {

    override suspend fun invoke(): Any {
        return viewModel.appContainer.api.grabPacket(packet.id)
    }
}
