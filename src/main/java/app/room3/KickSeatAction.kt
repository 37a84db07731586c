/*
 * Asks the server API to kick the occupant of a seat, addressed by this room's id and the seat's
 * index, and returns the call's result unchanged.
 */
package app.room3

import com.pelvalin.app.data.net.SeatDto

// ═══════════════════════════════════════════════════════════════════
// Seat Management
// ═══════════════════════════════════════════════════════════════════

internal class KickSeatAction(private val viewModel: RoomViewModel, private val seat: SeatDto) {
    suspend operator fun invoke() =
        viewModel.appContainer.api.kickSeat(viewModel.roomId, seat.seatIndex)
}
