/*
 * Calls the room mute or unmute API for one user, as the mute flag decides, and returns the
 * resulting RoomMuteDto.
 */
package app.room3

import com.pelvalin.app.data.net.RoomMuteBody
import com.pelvalin.app.data.net.RoomMuteDto

/**
 * Mutes or unmutes a user in the room.
 */
internal class SetRoomMuteLambda(
    private val mute: Boolean,
    private val owner: RoomViewModel,
    private val userId: Long,
) : suspend () -> RoomMuteDto {
    override suspend fun invoke(): RoomMuteDto {
        val api = owner.appContainer.api
        // Mute sends the user id inside a request body, while unmute passes it directly.
        return if (mute) api.muteInRoom(owner.roomId, RoomMuteBody(userId)) else api.unmuteInRoom(owner.roomId, userId)
    }
}
