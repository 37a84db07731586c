package app.room3

import com.pelvalin.app.data.net.LuckyApi

/** The room entry's requests beside the room itself: the room's PK battle (the rooms' notice is RoomLeaveHandler's). */
class RoomRepository(private val api: LuckyApi) {
    suspend fun fetchRoomPk(roomId: Long) = api.roomPk(roomId)
}
