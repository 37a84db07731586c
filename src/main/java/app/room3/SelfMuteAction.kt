/*
 * Sends the mute flag for the user's own seat in the view model's room.
 */
package app.room3

import com.pelvalin.app.data.net.SelfMuteBody

suspend fun selfMuteAction(viewModel: RoomViewModel, muted: Boolean) {
    viewModel.appContainer.api.selfMuteSeat(viewModel.roomId, SelfMuteBody(muted))
}
