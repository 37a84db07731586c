/*
 * Requests the current room's moderator list from the API and returns the result untyped.
 */
package app.room3

class FetchRoomModeratorsCall(private val session: RoomViewModel) {
    suspend operator fun invoke(): Any? {
        return session.appContainer.api.roomModerators(session.roomId)
    }
}
