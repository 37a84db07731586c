/*
 * Sends a lock or unlock request for one seat of the model's room.
 */
package app.room3

import com.pelvalin.app.data.net.SeatDto
import com.pelvalin.app.data.net.SeatLockBody

internal suspend fun lockSeatCall(
    room: RoomViewModel,
    seat: SeatDto,
    locked: Boolean,
) = room.appContainer.api.lockSeat(room.roomId, seat.seatIndex, SeatLockBody(locked))
