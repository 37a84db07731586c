/*
 * Runs one pass of the room loop by loading the room detail.
 */
package app.room3

suspend fun roomLoopAction(viewModel: RoomViewModel) {
    viewModel.loadRoomDetail()
}
