/*
 * Refreshes the room by reloading its detail through loadRoomDetail.
 */
package app.room3

internal suspend fun RoomViewModel.refreshCoroutine2() {
    loadRoomDetail()
}
