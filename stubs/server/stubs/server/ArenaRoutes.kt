/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests and the start
 * command: the room categories, editing a room and putting it live.
 */
package stubs.server

import com.pelvalin.app.data.net.CategoriesResponse
import com.pelvalin.app.data.net.CategoryDto
import com.pelvalin.app.data.net.GoLiveResponse
import com.pelvalin.app.data.net.RoomDetail
import com.pelvalin.app.data.net.UpdateRoomBody

/** The categories the server offers, in its order. */
internal val roomCategories = listOf(
    CategoryDto("chat", "Sohbet", "Chat"),
    CategoryDto("music", "Müzik", "Music"),
    CategoryDto("dating", "Tanışma", "Dating"),
    CategoryDto("game", "Oyun", "Game"),
)

/** The caller's own room; someone else's is a 403. */
private fun LuckyServer.Call.ownRoom(): Room {
    val room = server.rooms[pathId()] ?: throw notFound()
    if (room.detail.ownerUserId != account.me.id) throw ErrorAnswer(403, "FORBIDDEN", "Not your room")
    return room
}

internal fun LuckyServer.arenaRoutes() {
    route("GET", "rooms/categories", open = true) { ok(CategoriesResponse.serializer(), CategoriesResponse(roomCategories)) }

    // Only the fields sent change.
    route("PATCH", "rooms/{id}") {
        val room = ownRoom()
        val body = body(UpdateRoomBody.serializer())
        if (body.title != null && body.title.isBlank()) throw ErrorAnswer(400, "VALIDATION_ERROR", "title is required")
        room.detail = with(room.detail) {
            copy(
                title = body.title ?: title,
                coverUrl = body.coverUrl ?: coverUrl,
                backgroundUrl = body.backgroundUrl ?: backgroundUrl,
                cardColor = body.cardColor ?: cardColor,
                theme = body.theme ?: theme,
            )
        }
        ok(RoomDetail.serializer(), room.detail)
    }

    route("POST", "rooms/{id}/go-live") {
        val room = ownRoom()
        if (room.detail.status == "live") throw ErrorAnswer(409, "ROOM_ALREADY_LIVE", "Room is already live")
        val sessionId = newId()
        room.detail = room.detail.copy(status = "live", currentSessionId = sessionId)
        ok(GoLiveResponse.serializer(), GoLiveResponse(sessionId, room.detail.id))
    }
}
