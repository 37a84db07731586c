package app.room3

import com.pelvalin.app.data.net.LuckyApi

/** The room entry's requests beside the room itself: the room's PK battle and the rooms' notice. */
class RoomRepository(private val api: LuckyApi) {
    suspend fun fetchRoomPk(roomId: Long) = api.roomPk(roomId)

    /** The notice is one for all rooms; [roomId] is the room it is shown in. */
    suspend fun fetchNotice(roomId: Long) = api.roomNotice()
}
