/*
 * Asks the server to mute or unmute one seat, addressed by its seatIndex in the view model's room,
 * returning the raw response.
 */
package app.room3

import com.pelvalin.app.data.net.SeatDto
import com.pelvalin.app.data.net.SeatMuteBody

internal class SeatMuteCall(
    private val viewModel: RoomViewModel,
    private val seat: SeatDto,
    private val muted: Boolean,
) : suspend () -> Any? {
    override suspend fun invoke(): Any {
        return viewModel.appContainer.api.muteSeat(viewModel.roomId, seat.seatIndex, SeatMuteBody(muted))
    }
}
