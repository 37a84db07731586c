package app.room3

import com.pelvalin.app.data.net.RoomBanBody

/**
 * userName is built into the ban title, and reason is sent exactly as given.
 */
internal class BanFromRoom(val viewModel: RoomViewModel, val userId: Long, val userName: String, val reason: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.appContainer.api.banFromRoom(
        viewModel.roomId,
        RoomBanBody(userId, "Oda yasa\u011f\u0131 (${userName})", reason),
    )
}
