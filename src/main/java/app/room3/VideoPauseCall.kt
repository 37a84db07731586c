/*
 * Sends a pause control for the view model's room, with null as the body's second value and this
 * roomId third.
 */
package app.room3

import com.pelvalin.app.data.net.VideoControlBody

internal class VideoPauseCall(
    private val viewModel: RoomViewModel,
    private val roomId: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any {
        return viewModel.appContainer.api.controlVideo(
            viewModel.roomId,
            VideoControlBody("pause", null, roomId),
        )
    }
}
