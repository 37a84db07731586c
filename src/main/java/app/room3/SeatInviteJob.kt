/*
 * Asks the API to invite the given user to a seat in the view model's room.
 */
package app.room3

import com.pelvalin.app.data.net.SeatInviteBody

suspend fun seatInviteJob(viewModel: RoomViewModel, userId: Long) =
    viewModel.appContainer.api.inviteToSeat(viewModel.roomId, SeatInviteBody(userId = userId))
