package app.room3

import com.pelvalin.app.data.net.RoomBanBody

/**
 * userName is built into the ban title, and the reason given follows it in the body's reason (its third field is the ban's
 * end, where the reason stood: a slip, mended; a ban from here is for good).
 */
internal class BanFromRoom(val viewModel: RoomViewModel, val userId: Long, val userName: String, val reason: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.appContainer.api.banFromRoom(
        viewModel.roomId,
        RoomBanBody(userId, "Oda yasa\u011f\u0131 (${userName}) \u00b7 $reason"),
    )
}
