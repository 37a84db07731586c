/*
 * Sends one seat application for the view model's current room, passing the optional seat index in
 * the request body.
 */
package app.room3

import com.pelvalin.app.data.net.SeatApplyBody

/** Koltuk başvurusunu gönderir. */
class ApplyForSeatJob(
    private val viewModel: RoomViewModel,
    private val seatIndex: Int?
) {
    suspend operator fun invoke() =
        viewModel.appContainer.api.applyForSeat(
            viewModel.roomId,
            SeatApplyBody(seatIndex)
        )
}
