/*
 * Sends the trimmed roomId string as the video URL body for the view model's own room.
 */
package app.room3

import com.pelvalin.app.data.net.VideoUrlBody

internal class SetRoomVideoAction(private val viewModel: RoomViewModel, private val roomId: String) {
    suspend operator fun invoke() =
        viewModel.appContainer.api.setVideo(viewModel.roomId, VideoUrlBody(roomId.trim()))
}
