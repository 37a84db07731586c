package app.room3

import com.pelvalin.app.data.net.RoomFollowDto

/** Takip durumunu değiştirir: `follow` true ise takipten çıkar, değilse takip eder. */
internal suspend fun RoomViewModel.toggleRoomFollowJob(follow: Boolean): RoomFollowDto {
    // `follow` means the room is followed now. The returned DTO comes straight from the server.
    return if (follow) appContainer.api.unfollowRoom(roomId) else appContainer.api.followRoom(roomId)
}
