/*
 * Fetches the mute list from the API for the view model's room.
 */
package app.room3

import com.pelvalin.app.data.net.RoomMutesResponse

class RoomMutesFetchCoroutine(private val viewModel: RoomViewModel) {
    suspend operator fun invoke(): RoomMutesResponse = viewModel.appContainer.api.roomMutes(viewModel.roomId)
}
