/*
 * Switches the room to video mode. It stops the current video mode, starts one with videoMode
 * seats and then requests a sync. If the start call throws, no sync follows.
 */
package app.room3

import com.pelvalin.app.data.net.VideoModeBody

internal class StartVideoMode(
    private val viewModel: RoomViewModel,
    private val videoMode: Int,
) {

    suspend operator fun invoke() {
        viewModel.stopMode("video")
        val api = viewModel.appContainer.api
        val videoModeBody = VideoModeBody(seatCount = videoMode)
        api.startVideoMode(viewModel.roomId, videoModeBody)
        viewModel.requestSync()
    }
}
