/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests and the start
 * command: the room categories, editing a room and putting it live, the room modes (PK, Tarzika) and
 * PK matches.
 */
package stubs.server

import com.pelvalin.app.data.net.CategoriesResponse
import com.pelvalin.app.data.net.CategoryDto
import com.pelvalin.app.data.net.GoLiveResponse
import com.pelvalin.app.data.net.OkResponse
import com.pelvalin.app.data.net.PkMatchDto
import com.pelvalin.app.data.net.PkMatchStartDto
import com.pelvalin.app.data.net.PkModeBody
import com.pelvalin.app.data.net.PkSnapshotDto
import com.pelvalin.app.data.net.RoomDetail
import com.pelvalin.app.data.net.StartPkMatchBody
import com.pelvalin.app.data.net.TarzikaModeBody
import com.pelvalin.app.data.net.UpdateRoomBody
import java.util.WeakHashMap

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

/** The PK match of each room (room id → match), kept per server. */
private val pkMatchesByServer = WeakHashMap<LuckyServer, MutableMap<Long, PkMatchDto>>()
internal val LuckyServer.pkMatches: MutableMap<Long, PkMatchDto> get() = synchronized(pkMatchesByServer) { pkMatchesByServer.getOrPut(this) { mutableMapOf() } }

/** How long a PK match counts down before it runs. */
internal const val PK_COUNTDOWN_MS = 5_000L

/** A room is in one mode at a time: a mode starts only from "normal" (or itself) and stops only itself. */
private fun Room.startMode(mode: String, change: (RoomDetail) -> RoomDetail) {
    if (detail.mode != "normal" && detail.mode != mode) throw ErrorAnswer(409, "MODE_ACTIVE", "Room is in ${detail.mode} mode")
    detail = change(detail.copy(mode = mode))
}

private fun Room.stopMode(mode: String) {
    if (detail.mode != mode) throw ErrorAnswer(409, "MODE_NOT_ACTIVE", "Room is not in $mode mode")
    detail = detail.copy(mode = "normal", pkSize = null)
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

    route("POST", "rooms/{id}/pk-mode") {
        val body = body(PkModeBody.serializer())
        ownRoom().startMode("pk") { it.copy(pkSize = body.pkType) }
        ok(OkResponse.serializer(), OkResponse())
    }

    route("DELETE", "rooms/{id}/pk-mode") {
        val room = ownRoom()
        room.stopMode("pk")
        pkMatches.remove(room.detail.id)
        ok(OkResponse.serializer(), OkResponse())
    }

    route("POST", "rooms/{id}/tarzika-mode") {
        val body = body(TarzikaModeBody.serializer())
        ownRoom().startMode("tarzika") { it.copy(seatCount = body.seatCount) }
        ok(OkResponse.serializer(), OkResponse())
    }

    route("DELETE", "rooms/{id}/tarzika-mode") {
        ownRoom().stopMode("tarzika")
        ok(OkResponse.serializer(), OkResponse())
    }

    // A match counts down, then runs for the asked duration; one match at a time, in PK mode only.
    route("POST", "rooms/{id}/pk-match") {
        val room = ownRoom()
        if (room.detail.mode != "pk") throw ErrorAnswer(409, "NOT_PK_MODE", "Room is not in PK mode")
        val now = System.currentTimeMillis()
        if ((pkMatches[room.detail.id]?.endsAt ?: 0L) > now) throw ErrorAnswer(409, "PK_MATCH_RUNNING", "A match is running")
        val duration = body(StartPkMatchBody.serializer()).durationSec
        if (duration !in 60..600) throw ErrorAnswer(400, "VALIDATION_ERROR", "durationSec must be 60..600")
        val match = PkMatchDto(
            matchId = newId(), status = "countdown", size = room.detail.pkSize ?: 0,
            countdownEndsAt = now + PK_COUNTDOWN_MS, endsAt = now + PK_COUNTDOWN_MS + duration * 1000L,
        )
        pkMatches[room.detail.id] = match
        ok(PkMatchStartDto.serializer(), PkMatchStartDto(match = match, serverTime = now))
    }

    // The match as it stands at the server's clock; a finished one names its winner.
    route("GET", "rooms/{id}/pk-match") {
        val roomId = (rooms[pathId()] ?: throw notFound()).detail.id
        val now = System.currentTimeMillis()
        val match = pkMatches[roomId]?.let {
            when {
                now >= it.endsAt -> it.copy(status = "ended", winner = if (it.red == it.blue) "draw" else if (it.red > it.blue) "red" else "blue")
                now >= it.countdownEndsAt -> it.copy(status = "running")
                else -> it
            }
        }
        ok(PkSnapshotDto.serializer(), PkSnapshotDto(match, now))
    }
}
