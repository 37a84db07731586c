/*
 * Asks the API to stop PK mode for the owner's room.
 */
package app.room3

internal suspend fun stopPkModeCoroutine(owner: RoomViewModel) {
    owner.appContainer.api.stopPkMode(owner.roomId)
}
