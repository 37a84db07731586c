/*
 * Stops video mode on the server, then clears local video; a throwing call skips clearing.
 */
package app.room3

class StopVideoModeAction(private val viewModel: RoomViewModel) { suspend operator fun invoke() { viewModel.appContainer.api.stopVideoMode(viewModel.roomId); viewModel.clearVideo() } }
