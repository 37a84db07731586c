/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: a live room's
 * session (heartbeat, end; going live is in ArenaRoutes.kt), its seats (applications and their
 * decisions, bulk lock and mute, one's own microphone), and the gift catalogue, gift sending from the sender's diamonds
 * and each room's gift stats, the room's moderators, bans and mutes, and its audience (viewers, followers and
 * the invites sent to them), and the rooms' notice. Seat changes and gifts are pushed to the room's sockets (RoomSocket.kt).
 */
package stubs.server

import com.pelvalin.app.data.net.RoomNoticeDto
import com.pelvalin.app.data.net.InvitedDto
import com.pelvalin.app.data.net.SeatInvitedEvent
import com.pelvalin.app.data.net.SeatInviteBody
import com.pelvalin.app.data.net.SeatMuteBody
import com.pelvalin.app.data.net.SelfMuteBody
import com.pelvalin.app.data.net.SeatLockBody
import com.pelvalin.app.data.net.BulkSeatsBody
import com.pelvalin.app.data.net.BulkSeatsResponse
import com.pelvalin.app.data.net.CancelledDto
import com.pelvalin.app.data.net.CeviriBody
import com.pelvalin.app.data.net.CeviriDto
import com.pelvalin.app.data.net.ChatClearedEvent
import com.pelvalin.app.data.net.EndSessionResponse
import com.pelvalin.app.data.net.KeepOpenResponse
import com.pelvalin.app.data.net.RoomHostAwayEvent
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.OkResponse
import com.pelvalin.app.data.net.GiftSentEvent
import com.pelvalin.app.data.net.PkBlock
import com.pelvalin.app.data.net.PkScore
import com.pelvalin.app.data.net.PkScoreEvent
import com.pelvalin.app.data.net.RoomPkSide
import com.pelvalin.app.data.net.RtcTokenDto
import com.pelvalin.app.data.net.HeartbeatResponse
import com.pelvalin.app.data.net.RoomGiftStat
import com.pelvalin.app.data.net.RoomGiftStatsResponse
import com.pelvalin.app.data.net.SeatApplicationDto
import com.pelvalin.app.data.net.SeatApplicationsResponse
import com.pelvalin.app.data.net.SeatApplyBody
import com.pelvalin.app.data.net.SeatApplyDto
import com.pelvalin.app.data.net.SeatDto
import com.pelvalin.app.data.net.RoomLeaderboardResponse
import com.pelvalin.app.data.net.RoomTopItem
import com.pelvalin.app.data.net.OdaLevelDto
import com.pelvalin.app.data.net.RoomRankBadgeDto
import com.pelvalin.app.data.net.RoomRankSpotDto
import com.pelvalin.app.data.net.SendGiftBody
import com.pelvalin.app.data.net.SendGiftResponse
import com.pelvalin.app.data.net.StateDto
import com.pelvalin.app.data.net.AddModeratorBody
import com.pelvalin.app.data.net.InviteFollowersResponse
import com.pelvalin.app.data.net.InviteScopeBody
import com.pelvalin.app.data.net.ModeratorItem
import com.pelvalin.app.data.net.ModeratorsResponse
import com.pelvalin.app.data.net.RemovedDto
import com.pelvalin.app.data.net.RoomBanBody
import com.pelvalin.app.data.net.RoomBanDto
import com.pelvalin.app.data.net.RoomBanItem
import com.pelvalin.app.data.net.RoomBansResponse
import com.pelvalin.app.data.net.RoomFollower
import com.pelvalin.app.data.net.RoomFollowersResponse
import com.pelvalin.app.data.net.RoomMuteBody
import com.pelvalin.app.data.net.RoomMuteDto
import com.pelvalin.app.data.net.RoomMutesResponse
import com.pelvalin.app.data.net.RoomViewerDto
import com.pelvalin.app.data.net.RoomViewersResponse
import com.pelvalin.app.data.net.ShareFollowersResponse
import kotlinx.serialization.builtins.ListSerializer
import java.util.WeakHashMap

/** What the room routes keep: live sessions, seat applications, the gift catalogue and gift stats. */
class RoomCore {
    /** When each live session was first seen here (epoch ms), by session id. */
    internal val sessionStarts = mutableMapOf<Long, Long>()
    internal val applications = mutableListOf<Pair<Long, SeatApplicationDto>>()
    /** The gifts `GET gifts` lists and `gifts/send` sells; a test stocks it. */
    val gifts = mutableListOf<GiftDto>()
    internal val giftStats = mutableMapOf<Long, MutableMap<Long, RoomGiftStat>>()
    internal val sent = mutableMapOf<String, SendGiftResponse>()
    /** Diamonds each sender spent on gifts, by room id. */
    internal val senders = mutableMapOf<Long, MutableMap<Long, Long>>()
    /** By room id: its moderators, its bans and its muted users, each by user id. */
    internal val moderators = mutableMapOf<Long, LinkedHashMap<Long, ModeratorItem>>()
    internal val bans = mutableMapOf<Long, LinkedHashMap<Long, RoomBanItem>>()
    internal val mutes = mutableMapOf<Long, MutableSet<Long>>()
    /** By room id: the followers already invited to it. */
    internal val invited = mutableMapOf<Long, MutableSet<Long>>()
    /** The platform's notice that every room shows on entry (`GET rooms/notice`); a test sets it. */
    var notice = RoomNoticeDto()
    /** By room id: when its host went and left the broadcast open (`sessions/{id}/keep-open`). */
    internal val hostAway = mutableMapOf<Long, String>()
}

/** The room, when I own it or moderate it. */
private fun LuckyServer.Call.moderatedRoom(): Room {
    val room = server.rooms[pathId()] ?: throw notFound()
    val me = account.me.id
    if (room.detail.ownerUserId != me && server.roomCore.moderators[room.detail.id]?.containsKey(me) != true) {
        throw ErrorAnswer(403, "FORBIDDEN", "Only the room's owner and moderators may do this")
    }
    return room
}

private val cores = WeakHashMap<LuckyServer, RoomCore>()

/** The room state of this server. */
val LuckyServer.roomCore: RoomCore get() = synchronized(cores) { cores.getOrPut(this) { RoomCore() } }

private fun LuckyServer.Call.ownedRoom(): Room {
    val room = server.rooms[pathId()] ?: throw notFound()
    if (room.detail.ownerUserId != account.me.id) throw ErrorAnswer(403, "FORBIDDEN", "Only the room's owner may do this")
    return room
}

/** The room's seats; a live room that has none yet gets its eight empty ones. */
internal fun Room.seats(): List<SeatDto> {
    if (detail.seats.isEmpty() && detail.status == "live") {
        detail = detail.copy(seats = List(8) { SeatDto(seatIndex = it) }, seatCount = 8)
    }
    return detail.seats
}

/** The room whose live session is `{id}`. */
private fun LuckyServer.Call.sessionRoom(): Room {
    val sessionId = pathId()
    return server.rooms.values.firstOrNull { it.detail.currentSessionId == sessionId && it.detail.status == "live" }
        ?: throw ErrorAnswer(409, "SESSION_NOT_LIVE", "No live session $sessionId")
}

internal fun LuckyServer.roomCoreRoutes() {
    val core = roomCore

    route("POST", "sessions/{id}/heartbeat") {
        val live = server.rooms.values.any { it.detail.currentSessionId == pathId() && it.detail.status == "live" }
        if (live) core.sessionStarts.getOrPut(pathId()) { System.currentTimeMillis() }
        ok(HeartbeatResponse.serializer(), HeartbeatResponse(live))
    }

    route("POST", "sessions/{id}/end") {
        val room = sessionRoom()
        if (room.detail.ownerUserId != account.me.id) throw ErrorAnswer(403, "FORBIDDEN", "Only the host ends the session")
        val started = core.sessionStarts.remove(room.detail.currentSessionId) ?: System.currentTimeMillis()
        room.detail = room.detail.copy(status = "offline", currentSessionId = null, viewerCount = 0)
        core.applications.removeAll { it.first == room.detail.id }
        ok(EndSessionResponse.serializer(), EndSessionResponse((System.currentTimeMillis() - started) / 1000, room.detail.id))
    }

    // The host goes and leaves the broadcast open: the room stays live, the time the host went is kept, and the room
    // is told how long it may run unattended (three minutes, the app's own default).
    route("POST", "sessions/{id}/keep-open") {
        val room = sessionRoom()
        if (room.detail.ownerUserId != account.me.id) throw ErrorAnswer(403, "FORBIDDEN", "Only the host keeps the session open")
        val away = now().also { core.hostAway[room.detail.id] = it }
        server.roomSocket.emit(room.detail.id, "room.host_away", RoomHostAwayEvent.serializer(), RoomHostAwayEvent(room.detail.id, pathId(), away, 180))
        ok(KeepOpenResponse.serializer(), KeepOpenResponse(room.detail.id, away, 180))
    }

    // The room's voice token: a publisher's for the host and for a seated user, else a listener's. The channel is the
    // room's id, as the app's seatStateCollector2 names it; the voice server is this one's address (the LiveKit
    // stand-in only checks it).
    route("POST", "rooms/{id}/token") {
        val room = server.rooms[pathId()] ?: throw notFound()
        if (room.detail.status != "live") throw ErrorAnswer(409, "ROOM_NOT_LIVE", "The room is not live")
        val me = account.me.id
        val publisher = room.detail.ownerUserId == me || room.seats().any { it.userId == me }
        val role = if (publisher) "publisher" else "subscriber"
        ok(RtcTokenDto.serializer(), RtcTokenDto(server.newToken(), room.detail.id.toString(), me, role, query("voice") ?: "livekit", url = server.url.replaceFirst("http", "ws")))
    }

    route("POST", "rooms/{id}/seat-applications") {
        val room = server.rooms[pathId()] ?: throw notFound()
        val me = account.me
        val seatIndex = body(SeatApplyBody.serializer()).seatIndex
        if (room.detail.status != "live") throw ErrorAnswer(409, "ROOM_NOT_LIVE", "The room is not live")
        if (seatIndex != null && room.seats().none { it.seatIndex == seatIndex && it.userId == null && !it.isLocked }) {
            throw ErrorAnswer(409, "SEAT_TAKEN", "Seat $seatIndex is taken or locked")
        }
        val pending = core.applications.firstOrNull { it.first == room.detail.id && it.second.userId == me.id }
        val application = pending?.second
            ?: SeatApplicationDto(newId(), me.id, me.displayName, me.avatarUrl, seatIndex, now())
                .also { core.applications += room.detail.id to it }
        ok(SeatApplyDto.serializer(), SeatApplyDto(application.id, "pending"))
    }

    route("GET", "rooms/{id}/seat-applications") {
        val room = ownedRoom()
        val items = core.applications.filter { it.first == room.detail.id }.map { it.second }
        ok(SeatApplicationsResponse.serializer(), SeatApplicationsResponse(items))
    }

    route("DELETE", "rooms/{id}/seat-applications/me") {
        val removed = core.applications.removeAll { it.first == pathId() && it.second.userId == account.me.id }
        ok(CancelledDto.serializer(), CancelledDto(removed))
    }

    route("POST", "rooms/seat-applications/{id}/{action}") {
        val entry = core.applications.firstOrNull { it.second.id == pathId() } ?: throw notFound()
        val room = server.rooms.getValue(entry.first)
        if (room.detail.ownerUserId != account.me.id) throw ErrorAnswer(403, "FORBIDDEN", "Only the room's owner decides")
        val application = entry.second
        val state = when (path("action")) {
            "accept" -> {
                val seat = room.seats().firstOrNull { it.userId == null && !it.isLocked &&
                    (application.seatIndex == null || it.seatIndex == application.seatIndex) }
                    ?: throw ErrorAnswer(409, "SEAT_TAKEN", "No free seat")
                val taken = seat.copy(userId = application.userId, displayName = application.displayName, avatarUrl = application.avatarUrl)
                server.roomSocket.setSeats(room, room.detail.seats.map { if (it.seatIndex == seat.seatIndex) taken else it })
                "approved"
            }
            "reject" -> "rejected"
            else -> throw ErrorAnswer(400, "VALIDATION_ERROR", "Unknown action ${path("action")}")
        }
        core.applications.remove(entry)
        ok(StateDto.serializer(), StateDto(state))
    }

    route("POST", "rooms/{id}/seats/bulk") {
        val room = ownedRoom()
        val action = body(BulkSeatsBody.serializer()).action
        var changed = 0
        var skipped = 0
        val seats = room.seats().map { seat ->
            when (action) {
                "lock_all" -> if (seat.userId == null && !seat.isLocked) seat.copy(isLocked = true).also { changed++ } else seat
                "unlock_all" -> if (seat.isLocked) seat.copy(isLocked = false).also { changed++ } else seat
                "mute_all", "unmute_all" -> when {
                    seat.isMuted == (action == "mute_all") -> seat
                    // Seat 0 and the host's own seat are left as they are; empty seats are muted too (the app's rule).
                    seat.seatIndex == 0 || seat.userId == room.detail.ownerUserId -> seat.also { skipped++ }
                    else -> seat.copy(isMuted = action == "mute_all").also { changed++ }
                }
                else -> throw ErrorAnswer(400, "VALIDATION_ERROR", "Unknown action $action")
            }
        }
        server.roomSocket.setSeats(room, seats)
        ok(BulkSeatsResponse.serializer(), BulkSeatsResponse(seats, changed, skipped))
    }

    // My own microphone on my seat, off or on again: the room's seats show it.
    route("POST", "rooms/{id}/seats/self-mute") {
        val room = server.rooms[pathId()] ?: throw notFound()
        val me = account.me.id
        if (room.seats().none { it.userId == me }) throw ErrorAnswer(409, "NOT_SEATED", "You are not on a seat")
        val muted = body(SelfMuteBody.serializer()).muted
        val seats = room.seats().map { if (it.userId == me) it.copy(selfMuted = muted) else it }
        server.roomSocket.setSeats(room, seats)
        ok(ListSerializer(SeatDto.serializer()), seats)
    }

    // One seat: the host or a moderator takes its sitter off, locks or unlocks it, mutes or unmutes it.
    route("POST", "rooms/{id}/seats/{index}/{action}") {
        val room = moderatedRoom()
        val index = path("index").toIntOrNull() ?: throw notFound()
        room.seats().firstOrNull { it.seatIndex == index } ?: throw notFound()
        val seats = room.seats().map { seat ->
            if (seat.seatIndex != index) seat else when (path("action")) {
                "kick" -> SeatDto(seatIndex = seat.seatIndex, isLocked = seat.isLocked, isMuted = seat.isMuted)
                "lock" -> if (seat.userId == null) seat.copy(isLocked = body(SeatLockBody.serializer()).locked)
                    else throw ErrorAnswer(409, "SEAT_OCCUPIED", "Seat $index is taken")
                "mute" -> seat.copy(isMuted = body(SeatMuteBody.serializer()).muted)
                else -> throw notFound()
            }
        }
        server.roomSocket.setSeats(room, seats)
        ok(ListSerializer(SeatDto.serializer()), seats)
    }

    // The host or a moderator invites someone in the room to a seat; they are told on their socket.
    route("POST", "rooms/{id}/seat-invites") {
        val room = moderatedRoom()
        val userId = body(SeatInviteBody.serializer()).userId
        if (userId !in server.roomSocket.viewerIds(room.detail.id)) throw ErrorAnswer(409, "NOT_IN_ROOM", "Not in the room")
        val seat = room.seats().firstOrNull { it.userId == null && !it.isLocked && it.seatIndex != 0 }
            ?: throw ErrorAnswer(409, "NO_FREE_SEAT", "No free seat")
        server.roomSocket.emitToAccount(userId, "seat.invited", SeatInvitedEvent.serializer(),
            SeatInvitedEvent(room.detail.id, seat.seatIndex, account.me.displayName))
        ok(InvitedDto.serializer(), InvitedDto(true))
    }

    route("GET", "gifts") { ok(ListSerializer(GiftDto.serializer()), core.gifts.toList()) }

    route("POST", "gifts/send") {
        val body = body(SendGiftBody.serializer())
        core.sent[body.idempotencyKey]?.let { return@route ok(SendGiftResponse.serializer(), it) }
        val room = server.rooms.values.firstOrNull { it.detail.currentSessionId == body.sessionId && it.detail.status == "live" }
            ?: throw ErrorAnswer(409, "SESSION_NOT_LIVE", "No live session ${body.sessionId}")
        val gift = core.gifts.firstOrNull { it.id == body.giftId } ?: throw ErrorAnswer(404, "GIFT_NOT_FOUND", "No gift ${body.giftId}")
        if (body.quantity < 1) throw ErrorAnswer(400, "VALIDATION_ERROR", "quantity must be at least 1")
        val receiverId = body.receiverId ?: room.detail.ownerUserId
        val receiver = server.accounts[receiverId] ?: throw notFound()
        val sender = account
        val price = gift.priceDiamond * body.quantity
        if (sender.me.wallet.diamond < price) throw ErrorAnswer(402, "INSUFFICIENT_FUNDS", "Not enough diamonds")
        sender.me = sender.me.copy(wallet = sender.me.wallet.copy(diamond = sender.me.wallet.diamond - price))
        receiver.me = receiver.me.copy(wallet = receiver.me.wallet.copy(gold = receiver.me.wallet.gold + price))
        // The room's rocket climbs by the gift's price; a level it reaches starts a pouch rain (PouchRainRoutes.kt).
        val rocketBefore = core.senders[room.detail.id].orEmpty().values.sum()
        core.senders.getOrPut(room.detail.id) { linkedMapOf() }.merge(sender.me.id, price, Long::plus)
        val stats = core.giftStats.getOrPut(room.detail.id) { linkedMapOf() }
        val stat = stats[receiverId] ?: RoomGiftStat(receiverId)
        stats[receiverId] = stat.copy(gifts = stat.gifts + body.quantity, diamonds = stat.diamonds + price)
        val answer = SendGiftResponse(newId(), sender.me.wallet.diamond, receiverId)
        core.sent[body.idempotencyKey] = answer
        server.accountState.gifts += GiftRecord(answer.transactionId, now(), room.detail.id, gift, body.quantity, price, sender.me.id, receiverId)
        // As a moment's gift does, it adds to the pair's bond.
        if (receiverId != sender.me.id) server.addToBond(sender.me.id, receiverId, price)
        // While the room's PK match runs, a gift to a player scores for the player's team (seats 1..size red, the next
        // size seats blue); the gift's event carries the match's score after it.
        val match = server.pkMatches[room.detail.id]
        val clock = System.currentTimeMillis()
        val seat = room.seats().firstOrNull { it.userId == receiverId }?.seatIndex ?: -1
        val team = match?.teamOf(seat)
        val pk = if (match != null && team != null && clock >= match.countdownEndsAt && clock < match.endsAt) {
            val scored = match.copy(red = match.red + if (team == "red") price else 0, blue = match.blue + if (team == "blue") price else 0, seq = match.seq + 1)
            server.pkMatches[room.detail.id] = scored
            PkBlock(scored.matchId, scored.seq, clock, RoomPkSide(receiverId, seat, team), score = PkScore(scored.red, scored.blue))
        } else null
        // A gift in a room whose host is in a PK battle counts for that host's side; both rooms hear the score.
        server.pkBattles.values.firstOrNull { it.status == "active" && room.detail.id in setOf(it.inviter.roomId, it.invitee.roomId) }?.let { b ->
            val scored = if (b.inviter.roomId == room.detail.id) b.copy(inviter = b.inviter.copy(score = b.inviter.score + price))
                else b.copy(invitee = b.invitee.copy(score = b.invitee.score + price))
            server.pkBattles[b.id] = scored
            for (id in setOf(b.inviter.roomId, b.invitee.roomId)) {
                server.roomSocket.emit(id, "pk.score", PkScoreEvent.serializer(), PkScoreEvent(b.id, scored.inviter.score, scored.invitee.score))
            }
        }
        server.roomSocket.emit(room.detail.id, "gift.sent", GiftSentEvent.serializer(), GiftSentEvent(
            roomId = room.detail.id, senderId = sender.me.id, senderName = sender.me.displayName, senderAvatar = sender.me.avatarUrl,
            receiverId = receiverId, receiverName = receiver.me.displayName, giftId = gift.id, giftCode = gift.code,
            quantity = body.quantity, totalDiamond = price, fullScreen = gift.fullScreen, pk = pk,
        ))
        server.rocketRains(room.detail.id, rocketBefore, rocketBefore + price)
        ok(SendGiftResponse.serializer(), answer)
    }

    // The room's top senders by diamonds spent, best first: of all time, or of the last day, week or month ("period",
    // the contribution list).
    route("GET", "rooms/{id}/leaderboard") {
        val room = server.rooms[pathId()] ?: throw notFound()
        val limit = query("limit")?.toInt() ?: 50
        val days = when (query("period")) { "day" -> 1L; "week" -> 7L; "month" -> 30L; else -> null }
        val spent = if (days == null) core.senders[room.detail.id].orEmpty() else {
            val since = java.time.Instant.now().minusSeconds(days * 86_400)
            server.accountState.gifts.filter { it.roomId == room.detail.id && java.time.Instant.parse(it.createdAt) > since }
                .groupBy { it.senderId }.mapValues { (_, gifts) -> gifts.sumOf { it.totalDiamond } }
        }
        val items = spent.entries.sortedByDescending { it.value }.take(limit)
            .mapIndexed { i, (userId, spent) ->
                val me = server.accounts.getValue(userId).me
                RoomTopItem(i + 1, userId, me.displayName, me.avatarUrl, spent)
            }
        ok(RoomLeaderboardResponse.serializer(), RoomLeaderboardResponse(items))
    }

    // The room's place in the rooms' gift race: its rank by the diamonds received in it over the last hour and over
    // the last six hours (no rank without gifts there), and its level.
    route("GET", "rooms/notice") { ok(RoomNoticeDto.serializer(), server.roomCore.notice) }

    route("GET", "rooms/{id}/rank") {
        val room = server.rooms[pathId()] ?: throw notFound()
        fun spot(hours: Long): RoomRankSpotDto {
            val since = java.time.Instant.now().minusSeconds(hours * 3600)
            val totals = server.accountState.gifts.filter { java.time.Instant.parse(it.createdAt) > since }
                .groupBy { it.roomId }.mapValues { (_, gifts) -> gifts.sumOf { it.totalDiamond } }
            val mine = totals[room.detail.id] ?: return RoomRankSpotDto()
            return RoomRankSpotDto(totals.values.count { it > mine } + 1, mine)
        }
        ok(RoomRankBadgeDto.serializer(), RoomRankBadgeDto(hour = spot(1), six = spot(6), level = OdaLevelDto(room.detail.level)))
    }

    route("GET", "rooms/{id}/gift-stats") {
        val room = server.rooms[pathId()] ?: throw notFound()
        ok(RoomGiftStatsResponse.serializer(), RoomGiftStatsResponse(core.giftStats[room.detail.id]?.values?.toList().orEmpty()))
    }

    route("POST", "rooms/{id}/gift-stats/reset") {
        core.giftStats.remove(ownedRoom().detail.id)
        ok(com.pelvalin.app.data.net.OkResponse.serializer(), com.pelvalin.app.data.net.OkResponse())
    }

    // Moderators: anyone may read the list; only the owner names or removes one, up to the limit.
    route("GET", "rooms/{id}/moderators") {
        val room = server.rooms[pathId()] ?: throw notFound()
        ok(ModeratorsResponse.serializer(), ModeratorsResponse(core.moderators[room.detail.id]?.values?.toList().orEmpty()))
    }
    route("POST", "rooms/{id}/moderators") {
        val room = ownedRoom()
        val body = body(AddModeratorBody.serializer())
        val user = server.accounts[body.userId]?.me ?: throw notFound()
        val list = core.moderators.getOrPut(room.detail.id) { linkedMapOf() }
        if (body.userId !in list && list.size >= ModeratorsResponse().max) throw ErrorAnswer(409, "MODERATOR_LIMIT", "The room has its most moderators")
        list[body.userId] = ModeratorItem(user.id, user.displayName, user.avatarUrl, now(), body.powers)
        ok(ModeratorsResponse.serializer(), ModeratorsResponse(list.values.toList()))
    }
    route("DELETE", "rooms/{id}/moderators/{userId}") {
        val list = core.moderators[ownedRoom().detail.id]
        list?.remove(pathId("userId"))
        ok(ModeratorsResponse.serializer(), ModeratorsResponse(list?.values?.toList().orEmpty()))
    }

    // Bans: the owner and moderators ban and lift; nobody bans the owner.
    route("GET", "rooms/{id}/bans") {
        val room = moderatedRoom()
        ok(RoomBansResponse.serializer(), RoomBansResponse(core.bans[room.detail.id]?.values?.toList().orEmpty()))
    }
    route("POST", "rooms/{id}/bans") {
        val room = moderatedRoom()
        val body = body(RoomBanBody.serializer())
        val user = server.accounts[body.userId]?.me ?: throw notFound()
        if (user.id == room.detail.ownerUserId) throw ErrorAnswer(403, "FORBIDDEN", "The owner cannot be banned")
        core.bans.getOrPut(room.detail.id) { linkedMapOf() }[user.id] = RoomBanItem(user.id, user.displayName, body.reason, body.expiresAt)
        ok(RoomBanDto.serializer(), RoomBanDto(room.detail.id, user.id, body.expiresAt))
    }
    route("POST", "rooms/{id}/bans/{userId}/remove") {
        val removed = core.bans[moderatedRoom().detail.id]?.remove(pathId("userId")) != null
        ok(RemovedDto.serializer(), RemovedDto(removed))
    }

    // Mutes: anyone in the room reads who is muted; the owner and moderators mute and unmute.
    route("GET", "rooms/{id}/mutes") {
        val room = server.rooms[pathId()] ?: throw notFound()
        ok(RoomMutesResponse.serializer(), RoomMutesResponse(core.mutes[room.detail.id].orEmpty().toList()))
    }
    for (verb in listOf("POST", "DELETE")) {
        route(verb, if (verb == "POST") "rooms/{id}/mutes" else "rooms/{id}/mutes/{userId}") {
            val room = moderatedRoom()
            val userId = if (verb == "POST") body(RoomMuteBody.serializer()).userId else pathId("userId")
            if (userId == room.detail.ownerUserId) throw ErrorAnswer(403, "FORBIDDEN", "The owner cannot be muted")
            val muted = core.mutes.getOrPut(room.detail.id) { mutableSetOf() }
            if (verb == "POST") muted += userId else muted -= userId
            ok(RoomMuteDto.serializer(), RoomMuteDto(room.detail.id, userId, verb == "POST"))
        }
    }

    // The room's viewers: the accounts with a socket in its channel, with their seat and role.
    route("GET", "rooms/{id}/viewers") {
        val room = server.rooms[pathId()] ?: throw notFound()
        val limit = query("limit")?.toInt() ?: 100
        val ids = server.roomSocket.viewerIds(room.detail.id)
        val items = ids.take(limit).map { id ->
            val user = server.accounts.getValue(id).me
            RoomViewerDto(
                userId = id, displayName = user.displayName, avatarUrl = user.avatarUrl,
                role = if (id == room.detail.ownerUserId) "host" else "audience",
                seatIndex = room.detail.seats.firstOrNull { it.userId == id }?.seatIndex,
                isModerator = core.moderators[room.detail.id]?.containsKey(id) == true,
                isFollowing = server.follows(account.me.id, id),
                diamondsSent = core.senders[room.detail.id]?.get(id) ?: 0,
            )
        }
        ok(RoomViewersResponse.serializer(), RoomViewersResponse(room.detail.id, room.detail.currentSessionId, ids.size, items))
    }

    // The room's followers, for its owner and moderators, and the invites sent to them.
    route("GET", "rooms/{id}/followers") {
        val room = moderatedRoom()
        val inRoom = server.roomSocket.viewerIds(room.detail.id)
        val items = room.followers.take(query("limit")?.toInt() ?: 50).map { id ->
            val user = server.accounts.getValue(id).me
            RoomFollower(id, user.displayName, user.avatarUrl, id in inRoom)
        }
        ok(RoomFollowersResponse.serializer(), RoomFollowersResponse(items))
    }
    route("POST", "rooms/{id}/invite-followers") {
        val room = moderatedRoom()
        val scope = body(InviteScopeBody.serializer()).scope
        if (room.detail.status != "live") throw ErrorAnswer(409, "ROOM_NOT_LIVE", "The room is not live")
        // The stand-in knows the room's followers only.
        if (scope != "followers") throw ErrorAnswer(400, "VALIDATION_ERROR", "Unknown scope $scope")
        val people = room.followers.toSet()
        val invited = core.invited.getOrPut(room.detail.id) { mutableSetOf() }
        val fresh = people - server.roomSocket.viewerIds(room.detail.id).toSet() - invited - account.me.id
        invited += fresh
        ok(InviteFollowersResponse.serializer(), InviteFollowersResponse(fresh.size))
    }
    route("POST", "rooms/{id}/share-followers") {
        val room = moderatedRoom()
        if (room.detail.status != "live") throw ErrorAnswer(409, "ROOM_NOT_LIVE", "The room is not live")
        ok(ShareFollowersResponse.serializer(), ShareFollowersResponse(room.followers.isNotEmpty()))
    }

    // A moderator clears the room's chat; everyone in the room is told.
    route("POST", "rooms/{id}/chat/clear") {
        val room = moderatedRoom()
        server.roomSocket.emit(room.detail.id, "chat.cleared", ChatClearedEvent.serializer(), ChatClearedEvent(room.detail.id))
        ok(OkResponse.serializer(), OkResponse())
    }

    // The chat's translation link: the stand-in knows a small Turkish-English word list and translates word by
    // word into the target language; words it does not know stay as they are. The source is the language whose
    // words the text holds.
    route("POST", "translate") {
        val body = body(CeviriBody.serializer())
        val words = body.text.split(" ")
        val fromTurkish = words.count { it.lowercase() in TURKISH_ENGLISH } >= words.count { it.lowercase() in ENGLISH_TURKISH }
        val source = if (fromTurkish) "tr" else "en"
        val table = if (source == body.target) emptyMap() else if (fromTurkish) TURKISH_ENGLISH else ENGLISH_TURKISH
        ok(CeviriDto.serializer(), CeviriDto(words.joinToString(" ") { table[it.lowercase()] ?: it }, source))
    }
}

private val TURKISH_ENGLISH = mapOf(
    "merhaba" to "hello", "selam" to "hi", "oda" to "room", "odası" to "room", "evet" to "yes", "hayır" to "no",
    "teşekkürler" to "thanks", "güzel" to "nice", "şarkı" to "song", "hediye" to "gift", "iyi" to "good", "akşamlar" to "evening",
)
private val ENGLISH_TURKISH = TURKISH_ENGLISH.entries.associate { (tr, en) -> en to tr }
