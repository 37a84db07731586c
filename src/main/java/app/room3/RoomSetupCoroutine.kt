/*
 * Loads the room's details, then restarts the ticker, in that order.
 */
package app.room3

internal suspend fun RoomViewModel.setupRoom() {
    loadRoomDetail()
    restartTicker()
}
