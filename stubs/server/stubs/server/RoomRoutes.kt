/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests and the start
 * command: creating a room, the room lists, entering a room and following it.
 */
package stubs.server

import com.pelvalin.app.data.net.RoomUpdatedEvent
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.RoomDetail
import com.pelvalin.app.data.net.RoomFollowDto
import com.pelvalin.app.data.net.RoomListItem
import com.pelvalin.app.data.net.RoomsResponse

/** A room the server holds: [detail] is what `GET rooms/{id}` answers; the lists also need its category and followers. */
class Room(var detail: RoomDetail, val categoryCode: String?) {
    val followers = mutableSetOf<Long>()
    /** Town mode's scene and where each walker of it stands (noka.move). */
    var nokaScene: String? = null
    val nokaPlaces = LinkedHashMap<Long, Pair<Float, Float>>()
}

private fun LuckyServer.listItem(room: Room): RoomListItem = with(room.detail) {
    RoomListItem(
        id = id,
        title = title,
        coverUrl = coverUrl,
        kind = kind,
        categoryCode = room.categoryCode,
        ownerUserId = ownerUserId,
        ownerName = ownerName,
        ownerAvatar = ownerAvatarUrl,
        ownerCountryCode = accounts[ownerUserId]?.me?.countryCode,
        viewerCount = viewerCount,
        sessionId = currentSessionId,
        hasPassword = hasPassword,
        cardColor = cardColor,
        publicRoomId = publicRoomId,
        level = level,
        mode = mode,
    )
}

/** Newest first, at most the `limit` the app asks for. */
private fun LuckyServer.Call.roomList(rooms: Collection<Room>, keep: (Room) -> Boolean): RoomsResponse {
    val limit = query("limit")?.toIntOrNull() ?: 20
    return RoomsResponse(rooms.reversed().filter(keep).take(limit).map { server.listItem(it) })
}

private fun LuckyServer.Call.room(): Room = server.rooms[pathId()] ?: throw notFound()

internal fun LuckyServer.roomRoutes() {
    route("POST", "rooms") {
        val body = body(CreateRoomBody.serializer())
        if (body.title.isBlank()) throw ErrorAnswer(400, "VALIDATION_ERROR", "title is required")
        val owner = account.me
        val id = newId()
        val detail = RoomDetail(
            id = id,
            publicRoomId = 100_000 + id,
            ownerUserId = owner.id,
            ownerName = owner.displayName,
            ownerAvatarUrl = owner.avatarUrl,
            kind = body.kind,
            title = body.title,
            cardColor = body.cardColor,
        )
        rooms[id] = Room(detail, body.categoryCode)
        ok(RoomDetail.serializer(), detail)
    }

    route("GET", "rooms") {
        val category = query("category")
        val kind = query("kind")
        ok(RoomsResponse.serializer(), roomList(rooms.values) {
            (category == null || it.categoryCode == category) && (kind == null || it.detail.kind == kind)
        })
    }

    route("GET", "rooms/following") {
        ok(RoomsResponse.serializer(), roomList(rooms.values) { account.me.id in it.followers })
    }

    route("GET", "rooms/{id}") { ok(RoomDetail.serializer(), room().apply { seats() }.detail) }

    route("GET", "rooms/{id}/follow") {
        val room = room()
        ok(RoomFollowDto.serializer(), RoomFollowDto(account.me.id in room.followers, room.followers.size))
    }

    for (verb in listOf("POST", "DELETE")) {
        route(verb, "rooms/{id}/follow") {
            val room = room()
            if (verb == "POST") room.followers += account.me.id else room.followers -= account.me.id
            room.detail = room.detail.copy(followerCount = room.followers.size)
            // The room's followers changed: those in it are told to read it again.
            roomSocket.emit(room.detail.id, "room.updated", RoomUpdatedEvent.serializer(), RoomUpdatedEvent(room.detail.id, room.detail.title))
            ok(RoomFollowDto.serializer(), RoomFollowDto(verb == "POST", room.followers.size))
        }
    }
}
