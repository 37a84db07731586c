/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests and the start
 * command: the room categories, editing a room (its background bought for days) and putting it live, the room modes (PK, Tarzika, event),
 * PK matches, PK battles between two hosts (invite, accept, decline, cancel), the room's shared video and red packets.
 */
package stubs.server

import com.pelvalin.app.data.net.CategoriesResponse
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.pelvalin.app.data.net.CardDto
import com.pelvalin.app.data.net.CategoryDto
import com.pelvalin.app.data.net.EventModeBody
import com.pelvalin.app.data.net.GoLiveResponse
import com.pelvalin.app.data.net.GrabResponse
import com.pelvalin.app.data.net.OkResponse
import com.pelvalin.app.data.net.PkBattleDto
import com.pelvalin.app.data.net.PkBattleEvent
import com.pelvalin.app.data.net.PkWhipBody
import com.pelvalin.app.data.net.PkWhipParty
import com.pelvalin.app.data.net.PkWhipResponse
import com.pelvalin.app.data.net.RoomPkWhipEvent
import com.pelvalin.app.data.net.PkInviteBody
import com.pelvalin.app.data.net.PkMatchDto
import com.pelvalin.app.data.net.PkMatchStartDto
import com.pelvalin.app.data.net.PkModeBody
import com.pelvalin.app.data.net.PkMudBody
import com.pelvalin.app.data.net.PkMudResponse
import com.pelvalin.app.data.net.PkSide
import com.pelvalin.app.data.net.PkSnapshotDto
import com.pelvalin.app.data.net.PurchaseBackgroundResponse
import com.pelvalin.app.data.net.PacketDroppedEvent
import com.pelvalin.app.data.net.PacketGrabbedEvent
import com.pelvalin.app.data.net.PacketSettledEvent
import com.pelvalin.app.data.net.RedPacketDto
import com.pelvalin.app.data.net.RoomPkCancelledEvent
import com.pelvalin.app.data.net.RoomPkEndedEvent
import com.pelvalin.app.data.net.RoomPkMudEvent
import com.pelvalin.app.data.net.PkScore
import com.pelvalin.app.data.net.RedPacketsResponse
import com.pelvalin.app.data.net.RoomDetail
import com.pelvalin.app.data.net.RoomEventDto
import com.pelvalin.app.data.net.RoomVideoDto
import com.pelvalin.app.data.net.RoomVideoSnapshotDto
import com.pelvalin.app.data.net.SendPacketBody
import com.pelvalin.app.data.net.VaultAnnouncedEvent
import com.pelvalin.app.data.net.StartPkMatchBody
import com.pelvalin.app.data.net.TarzikaModeBody
import com.pelvalin.app.data.net.UpdateRoomBody
import com.pelvalin.app.data.net.VideoControlBody
import com.pelvalin.app.data.net.VideoModeBody
import com.pelvalin.app.data.net.VideoPreviewDto
import com.pelvalin.app.data.net.VideoUrlBody
import java.time.Instant
import java.util.Timer
import kotlin.concurrent.schedule
import java.util.WeakHashMap

/** The categories the server offers, in its order. */
internal val roomCategories = listOf(
    CategoryDto("chat", "Sohbet", "Chat"),
    CategoryDto("music", "Müzik", "Music"),
    CategoryDto("dating", "Tanışma", "Dating"),
    CategoryDto("game", "Oyun", "Game"),
)

/** The caller's own room; someone else's is a 403. */
internal fun LuckyServer.Call.ownRoom(): Room {
    val room = server.rooms[pathId()] ?: throw notFound()
    if (room.detail.ownerUserId != account.me.id) throw ErrorAnswer(403, "FORBIDDEN", "Not your room")
    return room
}

/** The PK match of each room (room id → match), kept per server. */
private val pkMatchesByServer = WeakHashMap<LuckyServer, MutableMap<Long, PkMatchDto>>()
internal val LuckyServer.pkMatches: MutableMap<Long, PkMatchDto> get() = synchronized(pkMatchesByServer) { pkMatchesByServer.getOrPut(this) { mutableMapOf() } }

/** The shared video of each room (room id → revision and video), kept per server. */
private val videosByServer = WeakHashMap<LuckyServer, MutableMap<Long, RoomVideoSnapshotDto>>()
internal val LuckyServer.roomVideos: MutableMap<Long, RoomVideoSnapshotDto> get() = synchronized(videosByServer) { videosByServer.getOrPut(this) { mutableMapOf() } }

/** The YouTube id in a watch, short or embed link. */
private val youtubeId = Regex("""(?:youtu\.be/|[?&]v=|/embed/)([A-Za-z0-9_-]{11})""")

/** The YouTube video id in [url]; a link without one is refused as the app reads it. */
private fun videoIdOf(url: String): String =
    youtubeId.find(url)?.groupValues?.get(1) ?: throw ErrorAnswer(400, "VIDEO_URL_INVALID", "Not a video link")

/** A red packet: what the server shows of it, the shares not yet grabbed, who grabbed, and the sender's key. */
internal class Packet(var dto: RedPacketDto, val shares: ArrayDeque<Long>, val grabbed: MutableMap<Long, Long>, val key: String)

private val packetsByServer = WeakHashMap<LuckyServer, MutableMap<Long, Packet>>()
internal val LuckyServer.redPackets: MutableMap<Long, Packet> get() = synchronized(packetsByServer) { packetsByServer.getOrPut(this) { mutableMapOf() } }

/** PK battles between two hosts (battle id → battle), kept per server. */
private val pkBattlesByServer = WeakHashMap<LuckyServer, MutableMap<Long, PkBattleDto>>()
internal val LuckyServer.pkBattles: MutableMap<Long, PkBattleDto> get() = synchronized(pkBattlesByServer) { pkBattlesByServer.getOrPut(this) { mutableMapOf() } }

/** How long a PK invite waits for an answer. */
internal const val PK_INVITE_SECONDS = 30L

/** A host's side of a battle: the account and the room it owns (0 without one). */
private fun LuckyServer.pkSide(account: Account): PkSide = PkSide(
    account.me.id, account.me.displayName, account.me.avatarUrl,
    rooms.values.firstOrNull { it.detail.ownerUserId == account.me.id }?.detail?.id ?: 0L,
)

/** A pending battle the caller was invited to; answering another's invite, or an answered one, is refused. */
private fun LuckyServer.Call.pendingInvite(): PkBattleDto {
    val battle = server.pkBattles[pathId()] ?: throw notFound()
    if (battle.invitee.userId != account.me.id) throw ErrorAnswer(403, "FORBIDDEN", "Not your invite")
    if (battle.status != "pending") throw ErrorAnswer(409, "PK_NOT_PENDING", "Invite is ${battle.status}")
    return battle
}

/** Tells both rooms of [battle] the [event] ("pk.started", "pk.ended") with the battle as it stands. */
internal fun LuckyServer.emitBattle(event: String, battle: PkBattleDto) {
    for (roomId in setOf(battle.inviter.roomId, battle.invitee.roomId)) roomSocket.emit(roomId, event, PkBattleEvent.serializer(), PkBattleEvent(battle))
}

/** Ends the active battle [id] at its time: the side with more gifts' diamonds wins (none on a tie); both rooms hear it. */
private fun LuckyServer.endBattle(id: Long) {
    synchronized(this) {
        val battle = pkBattles[id]?.takeIf { it.status == "active" } ?: return
        val winner = when {
            battle.inviter.score > battle.invitee.score -> battle.inviter.userId
            battle.invitee.score > battle.inviter.score -> battle.invitee.userId
            else -> null
        }
        val ended = battle.copy(status = "ended", winnerId = winner, endReason = "time")
        pkBattles[id] = ended
        emitBattle("pk.ended", ended)
    }
}

/** How long a PK whipper waits before the next whip, and until when each account waits. */
internal const val PK_WHIP_COOLDOWN_MS = 10_000L
private val whipCooldownsByServer = WeakHashMap<LuckyServer, MutableMap<Long, Long>>()
private val LuckyServer.pkWhipCooldowns: MutableMap<Long, Long> get() = synchronized(whipCooldownsByServer) { whipCooldownsByServer.getOrPut(this) { mutableMapOf() } }

/** The team of [seat] in this match: seats 1..size red, the next size blue, any other none. */
internal fun PkMatchDto.teamOf(seat: Int): String? = when (seat) { in 1..size -> "red"; in size + 1..size * 2 -> "blue"; else -> null }

/** The room's match while it runs; else the answer is PK_MATCH_NOT_RUNNING. */
private fun LuckyServer.runningMatch(roomId: Long, now: Long): PkMatchDto =
    pkMatches[roomId]?.takeIf { now >= it.countdownEndsAt && now < it.endsAt } ?: throw ErrorAnswer(409, "PK_MATCH_NOT_RUNNING", "No match is running")

/** The team with more points, or "draw". */
internal fun PkMatchDto.winnerNow(): String = if (red == blue) "draw" else if (red > blue) "red" else "blue"

/** How long a PK match counts down before it runs. */
internal const val PK_COUNTDOWN_MS = 5_000L

/** A room is in one mode at a time: a mode starts only from "normal" (or itself) and stops only itself. */
internal fun Room.startMode(mode: String, change: (RoomDetail) -> RoomDetail) {
    if (detail.mode != "normal" && detail.mode != mode) throw ErrorAnswer(409, "MODE_ACTIVE", "Room is in ${detail.mode} mode")
    detail = change(detail.copy(mode = mode))
}

internal fun Room.stopMode(mode: String) {
    if (detail.mode != mode) throw ErrorAnswer(409, "MODE_NOT_ACTIVE", "Room is not in $mode mode")
    detail = detail.copy(mode = "normal", pkSize = null, event = null)
}

internal fun LuckyServer.arenaRoutes() {
    route("GET", "rooms/categories", open = true) { ok(CategoriesResponse.serializer(), CategoriesResponse(roomCategories)) }

    // Only the fields sent change.
    route("PATCH", "rooms/{id}") {
        val room = ownRoom()
        val body = body(UpdateRoomBody.serializer())
        if (body.title != null && body.title.isBlank()) throw ErrorAnswer(400, "VALIDATION_ERROR", "Oda başlığı boş olamaz.")
        room.detail = with(room.detail) {
            copy(
                title = body.title ?: title,
                coverUrl = body.coverUrl ?: coverUrl,
                backgroundUrl = body.backgroundUrl ?: backgroundUrl,
                cardColor = body.cardColor ?: cardColor,
                theme = body.theme ?: theme,
            )
        }
        // The room's texts and seat mode (saveSettings): a JSON null clears a text.
        val fields = body(JsonObject.serializer())
        fields["announcement"]?.let { room.detail = room.detail.copy(announcement = it.jsonPrimitive.contentOrNull) }
        fields["welcomeMessage"]?.let { room.detail = room.detail.copy(welcomeMessage = it.jsonPrimitive.contentOrNull) }
        fields["seatMode"]?.let { room.detail = room.detail.copy(seatMode = it.jsonPrimitive.content) }
        fields["backgroundUrl"]?.let { room.detail = room.detail.copy(backgroundUrl = it.jsonPrimitive.contentOrNull) }
        ok(RoomDetail.serializer(), room.detail)
    }

    // The owner buys the room's own background for the offer's days, from their diamonds.
    route("POST", "rooms/{id}/background/purchase") {
        val room = ownRoom()
        val offer = room.detail.backgroundOffer
        val me = account.me
        if (me.wallet.diamond < offer.priceDiamond) throw ErrorAnswer(402, "INSUFFICIENT_FUNDS", "Not enough diamonds")
        account.me = me.copy(wallet = me.wallet.copy(diamond = me.wallet.diamond - offer.priceDiamond))
        val until = Instant.now().plusSeconds(offer.days * 86_400L).toString()
        room.detail = room.detail.copy(backgroundExpiresAt = until)
        ok(PurchaseBackgroundResponse.serializer(), PurchaseBackgroundResponse(until, account.me.wallet.diamond, offer.priceDiamond, offer.days))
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

    // An event runs for its minutes in rounds of roundSeconds; seatCount, when sent, sets the seats.
    route("POST", "rooms/{id}/event-mode") {
        val body = body(EventModeBody.serializer())
        if (body.minutes <= 0 || body.roundSeconds <= 0) throw ErrorAnswer(400, "VALIDATION_ERROR", "minutes and roundSeconds must be positive")
        val now = Instant.now()
        ownRoom().startMode("event") {
            it.copy(
                seatCount = body.seatCount ?: it.seatCount,
                event = RoomEventDto(
                    endsAt = now.plusSeconds(body.minutes * 60L).toString(), roundSeconds = body.roundSeconds,
                    roundEndsAt = now.plusSeconds(body.roundSeconds.toLong()).toString(),
                ),
            )
        }
        ok(OkResponse.serializer(), OkResponse())
    }

    route("DELETE", "rooms/{id}/event-mode") {
        ownRoom().stopMode("event")
        ok(OkResponse.serializer(), OkResponse())
    }

    route("POST", "rooms/{id}/video-mode") {
        val body = body(VideoModeBody.serializer())
        ownRoom().startMode("video") { it.copy(seatCount = body.seatCount) }
        ok(OkResponse.serializer(), OkResponse())
    }

    route("DELETE", "rooms/{id}/video-mode") {
        val room = ownRoom()
        room.stopMode("video")
        roomVideos.remove(room.detail.id)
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
        // At its end (read each second, as the match stands then) the room hears its winner and score.
        Timer(true).schedule(1000L, 1000L) {
            val current = pkMatches[room.detail.id]
            val at = System.currentTimeMillis()
            if (current?.matchId != match.matchId) cancel()
            else if (at >= current.endsAt) {
                cancel()
                roomSocket.emitRaw(room.detail.id, "roompk.ended", RoomPkEndedEvent.serializer(), RoomPkEndedEvent(room.detail.id,
                    room.detail.currentSessionId ?: 0, current.matchId, current.winnerNow(), PkScore(current.red, current.blue), endFxAt = at))
            }
        }
        ok(PkMatchStartDto.serializer(), PkMatchStartDto(match = match, serverTime = now))
    }

    // The match as it stands at the server's clock; a finished one names its winner.
    route("GET", "rooms/{id}/pk-match") {
        val roomId = (rooms[pathId()] ?: throw notFound()).detail.id
        val now = System.currentTimeMillis()
        val match = pkMatches[roomId]?.let {
            when {
                now >= it.endsAt -> it.copy(status = "ended", winner = it.winnerNow())
                now >= it.countdownEndsAt -> it.copy(status = "running")
                else -> it
            }
        }
        ok(PkSnapshotDto.serializer(), PkSnapshotDto(match, now))
    }

    // The host ends the match before its time; the room is told it was cancelled.
    route("DELETE", "rooms/{id}/pk-match") {
        val room = ownRoom()
        val match = pkMatches.remove(room.detail.id) ?: throw ErrorAnswer(404, "PK_MATCH_NOT_FOUND", "No match")
        roomSocket.emitRaw(room.detail.id, "roompk.cancelled", RoomPkCancelledEvent.serializer(),
            RoomPkCancelledEvent(room.detail.id, room.detail.currentSessionId ?: 0, match.matchId, "host"))
        ok(OkResponse.serializer(), OkResponse())
    }

    // Mud flies only while a match runs, and only at a seat someone sits in.
    route("POST", "rooms/{id}/pk-mud") {
        val room = rooms[pathId()] ?: throw notFound()
        val target = body(PkMudBody.serializer()).targetSeat
        val now = System.currentTimeMillis()
        val match = runningMatch(room.detail.id, now)
        val victim = room.detail.seats.firstOrNull { it.seatIndex == target && it.userId != null }
            ?: throw ErrorAnswer(409, "PK_MUD_BAD_TARGET", "Nobody sits in seat $target")
        // The room hears who threw it at whom.
        val mine = room.detail.seats.firstOrNull { it.userId == account.me.id }
        roomSocket.emit(room.detail.id, "roompk.mud", RoomPkMudEvent.serializer(), RoomPkMudEvent(room.detail.id, match.matchId,
            PkWhipParty(account.me.id, account.me.displayName, seat = mine?.seatIndex ?: -1, team = mine?.seatIndex?.let(match::teamOf)),
            PkWhipParty(victim.userId!!, victim.displayName.orEmpty(), seat = target, team = match.teamOf(target)), now))
        ok(PkMudResponse.serializer(), PkMudResponse())
    }

    // A seated player of the running match whips a player of the other team (seats 1..size red, the next size blue), then
    // waits PK_WHIP_COOLDOWN_MS before the next whip; the room hears each whip.
    route("POST", "rooms/{id}/pk-whip") {
        val room = rooms[pathId()] ?: throw notFound()
        val target = body(PkWhipBody.serializer()).targetSeat
        val now = System.currentTimeMillis()
        val match = runningMatch(room.detail.id, now)
        val mine = room.detail.seats.firstOrNull { it.userId == account.me.id } ?: throw ErrorAnswer(409, "NOT_SEATED", "Take a seat first")
        val team = match::teamOf
        val victim = room.detail.seats.firstOrNull { it.seatIndex == target && it.userId != null }
        if (victim == null || team(mine.seatIndex) == null || team(target) == null || team(target) == team(mine.seatIndex)) {
            throw ErrorAnswer(409, "PK_WHIP_BAD_TARGET", "Whip a player of the other team")
        }
        if ((pkWhipCooldowns[account.me.id] ?: 0L) > now) throw ErrorAnswer(429, "PK_WHIP_COOLDOWN", "Wait for the whip")
        pkWhipCooldowns[account.me.id] = now + PK_WHIP_COOLDOWN_MS
        roomSocket.emit(room.detail.id, "roompk.whip", RoomPkWhipEvent.serializer(), RoomPkWhipEvent(room.detail.id, match.matchId,
            PkWhipParty(account.me.id, account.me.displayName, seat = mine.seatIndex, team = team(mine.seatIndex)),
            PkWhipParty(victim.userId!!, victim.displayName.orEmpty(), seat = target, team = team(target)), now))
        ok(PkWhipResponse.serializer(), PkWhipResponse(true, now + PK_WHIP_COOLDOWN_MS, now))
    }

    route("GET", "rooms/{id}/video") {
        val roomId = (rooms[pathId()] ?: throw notFound()).detail.id
        ok(RoomVideoSnapshotDto.serializer(), (roomVideos[roomId] ?: RoomVideoSnapshotDto()).copy(serverNow = System.currentTimeMillis()))
    }

    // A new video starts paused at 0; each change bumps the revision.
    route("PUT", "rooms/{id}/video") {
        val room = ownRoom()
        val url = body(VideoUrlBody.serializer()).url
        val videoId = videoIdOf(url)
        val now = System.currentTimeMillis()
        val snapshot = RoomVideoSnapshotDto((roomVideos[room.detail.id]?.rev ?: 0) + 1, RoomVideoDto(videoId = videoId, stateAt = now, addedAt = now), now)
        roomVideos[room.detail.id] = snapshot
        ok(RoomVideoSnapshotDto.serializer(), snapshot)
    }

    // The owner takes the video off the room (the video menu's "Kaldır"); the revision goes on.
    route("DELETE", "rooms/{id}/video") {
        val room = ownRoom()
        val snapshot = RoomVideoSnapshotDto((roomVideos[room.detail.id]?.rev ?: 0) + 1, null, System.currentTimeMillis())
        roomVideos[room.detail.id] = snapshot
        ok(RoomVideoSnapshotDto.serializer(), snapshot)
    }

    // The link's video as the room would take it; the title would come from YouTube, which this stand-in can't ask.
    route("POST", "rooms/{id}/video/preview") {
        rooms[pathId()] ?: throw notFound()
        val url = body(VideoUrlBody.serializer()).url
        val videoId = videoIdOf(url)
        ok(VideoPreviewDto.serializer(), VideoPreviewDto(videoId))
    }

    route("POST", "rooms/{id}/video/control") {
        val room = ownRoom()
        val body = body(VideoControlBody.serializer())
        val current = roomVideos[room.detail.id]?.video ?: throw ErrorAnswer(409, "NO_VIDEO", "No video in this room")
        val now = System.currentTimeMillis()
        // where the video stands now: a playing one has moved on since its state was set
        val position = body.positionMs ?: (current.positionMs + if (current.isPlaying) now - current.stateAt else 0L)
        val video = when (body.action) {
            "play" -> current.copy(state = "playing", positionMs = position)
            "pause", "ended" -> current.copy(state = "paused", positionMs = position)
            "seek", "sync" -> current.copy(positionMs = position)
            else -> throw ErrorAnswer(400, "VALIDATION_ERROR", "Unknown action ${body.action}")
        }.copy(stateAt = now)
        val snapshot = RoomVideoSnapshotDto(roomVideos.getValue(room.detail.id).rev + 1, video, now)
        roomVideos[room.detail.id] = snapshot
        ok(RoomVideoSnapshotDto.serializer(), snapshot)
    }

    // The total, taken from the sender's diamonds, is split into count shares (the remainder goes to the first); a
    // repeated key is the same packet.
    route("POST", "rooms/{id}/red-packets") {
        val room = rooms[pathId()] ?: throw notFound()
        val body = body(SendPacketBody.serializer())
        val me = account.me
        redPackets.values.firstOrNull { it.key == body.idempotencyKey && it.dto.sender.userId == me.id }?.let {
            return@route ok(RedPacketDto.serializer(), it.dto)
        }
        val count = body.count ?: body.slots ?: 1
        if (count < 1 || body.total < count) throw ErrorAnswer(400, "VALIDATION_ERROR", "total must cover count shares")
        if (me.wallet.diamond < body.total) throw ErrorAnswer(402, "INSUFFICIENT_FUNDS", "Not enough diamonds")
        giveDiamonds(me.id, -body.total)
        val shares = ArrayDeque(List(count) { body.total / count + if (it == 0) body.total % count else 0L })
        val dto = RedPacketDto(
            id = newId(), roomId = room.detail.id, sender = CardDto(me.id, me.displayName, me.avatarUrl),
            total = body.total, count = count, remainingCount = count, message = body.message,
            kind = body.kind ?: "random", durationMinutes = body.durationMinutes, slots = body.slots,
        )
        redPackets[dto.id] = Packet(dto, shares, mutableMapOf(), body.idempotencyKey)
        // Everyone in the room sees the new packet.
        roomSocket.emit(room.detail.id, "red_packet.dropped", PacketDroppedEvent.serializer(), PacketDroppedEvent(
            room.detail.id, dto.id, me.id, me.displayName, me.avatarUrl, dto.total, dto.count, dto.message))
        // A vault is announced in the other live rooms (vault.announced): its room, sender and total.
        if (dto.kind == "vault") rooms.values.map { it.detail }.filter { it.id != room.detail.id && it.currentSessionId != null }.forEach {
            roomSocket.emit(it.id, "vault.announced", VaultAnnouncedEvent.serializer(), VaultAnnouncedEvent(it.id, room.detail.id,
                room.detail.title, me.displayName, dto.total, dto.burstAt, dto.id))
        }
        ok(RedPacketDto.serializer(), dto)
    }

    route("GET", "rooms/{id}/red-packets") {
        val roomId = (rooms[pathId()] ?: throw notFound()).detail.id
        ok(RedPacketsResponse.serializer(), RedPacketsResponse(redPackets.values.map { it.dto }.filter { it.roomId == roomId && it.status == "open" }))
    }

    route("POST", "red-packets/{id}/grab") {
        val packet = redPackets[pathId()] ?: throw notFound()
        val me = account.me.id
        if (packet.dto.sender.userId == me) throw ErrorAnswer(409, "OWN_PACKET", "You can't grab your own packet")
        if (me in packet.grabbed) throw ErrorAnswer(409, "ALREADY_GRABBED", "Already grabbed")
        val amount = packet.shares.removeFirstOrNull() ?: throw ErrorAnswer(409, "PACKET_EMPTY", "No shares left")
        packet.grabbed[me] = amount
        // The grabbed share goes to the grabber's diamonds.
        account.me = account.me.copy(wallet = account.me.wallet.copy(diamond = account.me.wallet.diamond + amount))
        packet.dto = packet.dto.copy(remainingCount = packet.shares.size, status = if (packet.shares.isEmpty()) "empty" else "open")
        // The room hears the grab and the shares left.
        roomSocket.emit(packet.dto.roomId, "red_packet.grabbed", PacketGrabbedEvent.serializer(), PacketGrabbedEvent(
            packet.dto.roomId, packet.dto.id, me, account.me.displayName, amount, packet.shares.size, packet.dto.kind))
        // The last share settles the packet: the room hears it.
        if (packet.shares.isEmpty()) roomSocket.emit(packet.dto.roomId, "red_packet.settled", PacketSettledEvent.serializer(),
            PacketSettledEvent(packet.dto.roomId, packet.dto.id, reason = "empty"))
        ok(GrabResponse.serializer(), GrabResponse(amount, packet.dto.copy(myAmount = amount)))
    }

    route("POST", "pk/invites") {
        val body = body(PkInviteBody.serializer())
        val target = accounts[body.targetUserId] ?: throw notFound()
        if (target.me.id == account.me.id) throw ErrorAnswer(400, "VALIDATION_ERROR", "Can't invite yourself")
        fun live(id: Long) = rooms.values.any { it.detail.ownerUserId == id && it.detail.status == "live" }
        if (!live(account.me.id)) throw ErrorAnswer(409, "PK_NOT_LIVE", "Go live first")
        if (!live(target.me.id)) throw ErrorAnswer(409, "PK_TARGET_NOT_LIVE", "The host is not live")
        val busy = setOf(account.me.id, target.me.id)
        if (pkBattles.values.any { it.status in setOf("pending", "active") && (it.inviter.userId in busy || it.invitee.userId in busy) }) {
            throw ErrorAnswer(409, "PK_BUSY", "Already in a PK")
        }
        val battle = PkBattleDto(
            newId(), "pending", pkSide(account), pkSide(target), body.durationSeconds,
            inviteExpiresAt = Instant.now().plusSeconds(PK_INVITE_SECONDS).toString(),
        )
        pkBattles[battle.id] = battle
        ok(PkBattleDto.serializer(), battle)
    }

    route("POST", "pk/{id}/accept") {
        val invite = pendingInvite()
        val battle = invite.copy(status = "active", endsAt = Instant.now().plusSeconds(invite.durationSeconds.toLong()).toString())
        pkBattles[battle.id] = battle
        // Both rooms hear the battle start; it ends when its time is up.
        emitBattle("pk.started", battle)
        Timer(true).schedule(invite.durationSeconds * 1000L) { endBattle(battle.id) }
        ok(PkBattleDto.serializer(), battle)
    }

    route("POST", "pk/{id}/decline") {
        val battle = pendingInvite().copy(status = "declined")
        pkBattles[battle.id] = battle
        ok(PkBattleDto.serializer(), battle)
    }

    // Only the inviter withdraws, and only while the invite waits for an answer.
    route("POST", "pk/{id}/cancel") {
        val battle = pkBattles[pathId()] ?: throw notFound()
        if (battle.inviter.userId != account.me.id) throw ErrorAnswer(403, "FORBIDDEN", "Not your invite")
        if (battle.status != "pending") throw ErrorAnswer(409, "PK_NOT_PENDING", "Invite is ${battle.status}")
        val cancelled = battle.copy(status = "cancelled")
        pkBattles[cancelled.id] = cancelled
        ok(PkBattleDto.serializer(), cancelled)
    }
}
