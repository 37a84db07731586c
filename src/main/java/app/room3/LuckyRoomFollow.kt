package app.room3

import com.pelvalin.app.data.net.RoomFollowDto

/** Reads whether I follow the room and how many follow it (RoomFollowLoader). */
internal class LuckyRoomFollow(private val viewModel: RoomViewModel) : suspend () -> RoomFollowDto {
    override suspend fun invoke(): RoomFollowDto = viewModel.appContainer.api.roomFollow(viewModel.roomId)
}
