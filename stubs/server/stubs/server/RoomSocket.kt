/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt): the room socket that
 * app.events.RoomSocketClient talks to, Socket.IO 4 (Engine.IO 4, websocket only) on the path
 * `/socket/`, namespace `/room`. A client connects with its access token; it joins a room's channel,
 * writes to the room's chat and takes and leaves seats, and the server pushes each room's chat lines,
 * seat changes, gifts and viewer count to the sockets in that room, computed from the server's state;
 * a socket that follows a lucky game (game.subscribe) hears its rounds' outcomes; events for one
 * account (a DM call's signals, a settled bet, a wallet's new diamonds) go to all of that account's sockets.
 */
package stubs.server

import com.pelvalin.app.data.net.RoomPresenceEvent
import com.pelvalin.app.data.net.ChatMessageEvent
import com.pelvalin.app.data.net.JoinAck
import com.pelvalin.app.data.net.NokaActedEvent
import com.pelvalin.app.data.net.NokaMovedEvent
import com.pelvalin.app.data.net.SeatUpdatedEvent
import com.pelvalin.app.data.net.SeatDto
import com.pelvalin.app.data.net.ViewerCountEvent
import com.pelvalin.app.ui.room.SeatEmojiEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.contentOrNull
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import java.util.UUID
import java.util.WeakHashMap

/** The sockets of one server: each one's account (once connected) and the room whose channel it joined. */
class RoomSocket(private val server: LuckyServer) {
    private class Peer(val socket: WebSocket) {
        var accountId: Long? = null
        var roomId: Long? = null
        /** The games whose rounds it follows (game.subscribe). */
        val games = mutableSetOf<String>()
    }

    private val peers = LinkedHashMap<WebSocket, Peer>()
    /** Each sitter's last speaking on a seat (seat.active), by room and user: when they were last heard (ms). */
    internal val seatActiveAt = HashMap<Pair<Long, Long>, Long>()

    /** The answer to a socket's upgrade request: the websocket whose frames [listener] reads. */
    fun upgrade(): MockResponse = MockResponse().withWebSocketUpgrade(listener)

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(server) { peers[webSocket] = Peer(webSocket) }
            webSocket.send("0{\"sid\":\"${UUID.randomUUID()}\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000,\"maxPayload\":1000000}")
        }

        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(server) {
            val peer = peers[webSocket] ?: return
            when {
                text == "3" -> Unit
                text.startsWith("40/room") -> connect(peer, text.substringAfter(",", "{}"))
                text.startsWith("42/room,") -> {
                    val rest = text.removePrefix("42/room,")
                    val ackId = rest.takeWhile { it.isDigit() }
                    val frame = server.json.parseToJsonElement(rest.drop(ackId.length)).jsonArray
                    val answer = try {
                        buildJsonObject {
                            put("ok", JsonPrimitive(true))
                            put("data", handle(peer, frame[0].jsonPrimitive.content, frame.getOrNull(1)?.jsonObject ?: JsonObject(emptyMap())))
                        }
                    } catch (e: ErrorAnswer) {
                        buildJsonObject {
                            put("ok", JsonPrimitive(false))
                            put("code", JsonPrimitive(e.code))
                            put("message", JsonPrimitive(e.message))
                        }
                    }
                    if (ackId.isNotEmpty()) webSocket.send("43/room,$ackId[$answer]")
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = closed(webSocket)
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed(webSocket)
    }

    private fun closed(webSocket: WebSocket) = synchronized(server) {
        val roomId = peers.remove(webSocket)?.roomId
        if (roomId != null) viewerCount(roomId)
    }

    /** The namespace connect: a valid access token names the account, else the connect is refused. */
    private fun connect(peer: Peer, auth: String) {
        val token = runCatching { server.json.parseToJsonElement(auth).jsonObject["token"]?.jsonPrimitive?.contentOrNull }.getOrNull()
        val session = server.sessions.firstOrNull { token != null && it.accessToken == token }
        if (session == null) {
            peer.socket.send("44/room,{\"message\":\"INVALID_TOKEN\"}")
            return
        }
        peer.accountId = session.accountId
        peer.socket.send("40/room,{\"sid\":\"${UUID.randomUUID()}\"}")
    }

    /** One emit of a client; its answer is the ack's `data`, an [ErrorAnswer] its error. */
    private fun handle(peer: Peer, event: String, payload: JsonObject): JsonElement {
        val account = server.accounts[peer.accountId ?: throw ErrorAnswer(401, "UNAUTHORIZED", "Not connected")]!!
        // A client's clock sample (time.sync, no room): the server's time now.
        if (event == "time.sync") return buildJsonObject { put("now", JsonPrimitive(System.currentTimeMillis())) }
        // A game's screen follows its rounds' outcomes (no room) until it leaves them.
        if (event == "game.subscribe" || event == "game.unsubscribe") {
            val code = payload["gameCode"]?.jsonPrimitive?.contentOrNull ?: throw ErrorAnswer(400, "VALIDATION_ERROR", "gameCode is required")
            if (event == "game.subscribe") peer.games += code else peer.games -= code
            return JsonNull
        }
        val room = payload["roomId"]?.jsonPrimitive?.long?.let { server.rooms[it] }
            ?: throw ErrorAnswer(404, "NOT_FOUND", "No room")
        val roomId = room.detail.id
        return when (event) {
            "room.join" -> {
                if (room.detail.status != "live") throw ErrorAnswer(409, "ROOM_NOT_LIVE", "The room is not live")
                val left = peer.roomId
                peer.roomId = roomId
                if (left != null && left != roomId) viewerCount(left)
                val count = viewerCount(roomId)
                // Those already in the room are told who came in.
                if (left != roomId) emit(roomId, "room.user_joined", RoomPresenceEvent.serializer(), RoomPresenceEvent(roomId, account.me.id))
                server.json.encodeToJsonElement(JoinAck.serializer(), JoinAck(room.detail.currentSessionId, count, room.seats()))
            }
            "chat.send" -> {
                val text = payload["text"]?.jsonPrimitive?.contentOrNull.orEmpty()
                val image = payload["imageUrl"]?.jsonPrimitive?.contentOrNull
                if (text.isBlank() && image == null) throw ErrorAnswer(400, "VALIDATION_ERROR", "text is required")
                // One muted in the room writes nothing to it (rooms/{id}/mutes).
                if (account.me.id in server.roomCore.mutes[roomId].orEmpty()) throw ErrorAnswer(403, "ROOM_MUTED", "Muted in this room")
                val me = account.me
                emit(roomId, "chat.message", ChatMessageEvent.serializer(), ChatMessageEvent(
                    roomId = roomId, userId = me.id, displayName = me.displayName, avatarUrl = me.avatarUrl,
                    userLevel = me.userLevel, hostLevel = me.hostLevel, text = text, imageUrl = image,
                ))
                JsonNull
            }
            "seat.request" -> {
                val index = payload["seatIndex"]?.jsonPrimitive?.intOrNull
                val seat = room.seats().firstOrNull { it.seatIndex == index } ?: throw notFound()
                if (room.detail.status != "live") throw ErrorAnswer(409, "ROOM_NOT_LIVE", "The room is not live")
                // Seat 0 is the owner's.
                if (seat.seatIndex == 0 && account.me.id != room.detail.ownerUserId) throw ErrorAnswer(403, "FORBIDDEN", "The owner's seat")
                // Seats by application ("apply"): only the owner and the room's moderators sit at once.
                if (room.detail.seatMode == "apply" && account.me.id != room.detail.ownerUserId &&
                    server.roomCore.moderators[roomId]?.containsKey(account.me.id) != true) {
                    throw ErrorAnswer(403, "SEAT_APPLY_REQUIRED", "Seats are by application")
                }
                if (seat.userId != null) throw ErrorAnswer(409, "SEAT_OCCUPIED", "Seat $index is taken")
                if (seat.isLocked) throw ErrorAnswer(409, "SEAT_LOCKED", "Seat $index is locked")
                val me = account.me
                setSeats(room, room.seats().map {
                    when {
                        it.seatIndex == seat.seatIndex -> it.copy(userId = me.id, displayName = me.displayName, avatarUrl = me.avatarUrl)
                        it.userId == me.id -> SeatDto(seatIndex = it.seatIndex, isLocked = it.isLocked)
                        else -> it
                    }
                })
                JsonNull
            }
            // A walker of Town mode's scene moves: kept for the scene and pushed to the room as noka.moved.
            "noka.move" -> {
                val x = payload["x"]?.jsonPrimitive?.floatOrNull ?: throw ErrorAnswer(400, "VALIDATION_ERROR", "x is required")
                val y = payload["y"]?.jsonPrimitive?.floatOrNull ?: throw ErrorAnswer(400, "VALIDATION_ERROR", "y is required")
                room.nokaPlaces[account.me.id] = x to y
                emit(roomId, "noka.moved", NokaMovedEvent.serializer(), NokaMovedEvent(roomId, account.me.id, x, y))
                JsonNull
            }
            // A walker's act on another: refused when that one turned the acts off, else pushed to the room as noka.acted.
            "noka.act" -> {
                val target = payload["targetId"]?.jsonPrimitive?.long ?: throw ErrorAnswer(400, "VALIDATION_ERROR", "targetId is required")
                val act = payload["act"]?.jsonPrimitive?.contentOrNull ?: throw ErrorAnswer(400, "VALIDATION_ERROR", "act is required")
                if (target in server.nokaActsOff) throw ErrorAnswer(409, "NOKA_ACT_OFF", "Hareketleri kapatmis")
                emit(roomId, "noka.acted", NokaActedEvent.serializer(), NokaActedEvent(roomId, act, account.me.id, target))
                JsonNull
            }
            // An emoji sent to the room: pushed to the room as seat.emoji, from the sender's seat (-1 off the seats).
            "seat.emoji" -> {
                val emoji = payload["emoji"]?.jsonPrimitive?.contentOrNull ?: throw ErrorAnswer(400, "VALIDATION_ERROR", "emoji is required")
                val seat = room.seats().firstOrNull { it.userId == account.me.id }?.seatIndex ?: -1
                emit(roomId, "seat.emoji", SeatEmojiEvent.serializer(), SeatEmojiEvent(roomId, account.me.id, seat, emoji))
                JsonNull
            }
            "seat.leave" -> {
                setSeats(room, room.seats().map { if (it.userId == account.me.id) SeatDto(seatIndex = it.seatIndex, isLocked = it.isLocked) else it })
                JsonNull
            }
            // A sitter who speaks (at most every 30 s): the time is kept for the seat; off the seats it is refused.
            "seat.active" -> {
                room.seats().firstOrNull { it.userId == account.me.id } ?: throw ErrorAnswer(409, "NOT_SEATED", "Not on a seat")
                seatActiveAt[roomId to account.me.id] = System.currentTimeMillis()
                JsonNull
            }
            else -> throw ErrorAnswer(400, "UNKNOWN_EVENT", "Unknown event $event")
        }
    }

    /** Puts [seats] in [room] and pushes the seats that changed to the room. */
    internal fun setSeats(room: Room, seats: List<SeatDto>) {
        val changed = seats.filter { it !in room.detail.seats }
        room.detail = room.detail.copy(seats = seats)
        if (changed.isNotEmpty()) emit(room.detail.id, "seat.updated", SeatUpdatedEvent.serializer(), SeatUpdatedEvent(room.detail.id, changed))
    }

    /** The accounts with a socket in the room's channel, in the order they joined. */
    internal fun viewerIds(roomId: Long): List<Long> = synchronized(server) {
        peers.values.filter { it.roomId == roomId }.mapNotNull { it.accountId }.distinct()
    }

    /** The room's viewers (accounts with a socket in its channel), written to the room and pushed to it. */
    private fun viewerCount(roomId: Long): Int {
        val count = peers.values.filter { it.roomId == roomId }.mapNotNull { it.accountId }.distinct().size
        val room = server.rooms[roomId] ?: return count
        room.detail = room.detail.copy(viewerCount = count)
        emit(roomId, "viewer.count", ViewerCountEvent.serializer(), ViewerCountEvent(roomId, count))
        return count
    }

    /** Forgets every socket, as the server stops (MockWebServer closes their connections). */
    fun close() = synchronized(server) { peers.clear() }

    /** Pushes [event] with [value] in its `data` envelope to every socket in the room's channel. */
    fun <T> emit(roomId: Long, event: String, serializer: KSerializer<T>, value: T) =
        send({ it.roomId == roomId }, event, serializer, value)

    /** Pushes [event] with [value] in its `data` envelope to every socket of the account, in a room or not. */
    fun <T> emitToAccount(accountId: Long, event: String, serializer: KSerializer<T>, value: T) =
        send({ it.accountId == accountId }, event, serializer, value)

    /** Pushes [event] with [value] in its `data` envelope to every socket that follows the game [gameCode]. */
    fun <T> emitToGame(gameCode: String, event: String, serializer: KSerializer<T>, value: T) =
        send({ gameCode in it.games }, event, serializer, value)

    /** Pushes [event] with [value] itself as the payload, no `data` envelope (the room PK events), to the room's channel. */
    fun <T> emitRaw(roomId: Long, event: String, serializer: KSerializer<T>, value: T) =
        send({ it.roomId == roomId }, event, serializer, value, envelope = false)

    private fun <T> send(to: (Peer) -> Boolean, event: String, serializer: KSerializer<T>, value: T, envelope: Boolean = true) = synchronized(server) {
        val payload = server.json.encodeToJsonElement(serializer, value)
        val frame = JsonArray(listOf(JsonPrimitive(event), if (envelope) JsonObject(mapOf("data" to payload)) else payload))
        peers.values.filter(to).forEach { it.socket.send("42/room,$frame") }
    }
}

private val sockets = WeakHashMap<LuckyServer, RoomSocket>()

/** The room socket of this server. */
val LuckyServer.roomSocket: RoomSocket get() = synchronized(sockets) { sockets.getOrPut(this) { RoomSocket(this) } }
