/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests and the start
 * command: admin panel B's money side and bots. The review of the gold withdrawals users filed (kept
 * with the account routes); the refunds page's risk flags, which the real server's rules raise and
 * [flagRisk] raises here, as those rules would; bots sent into a live room out of the free ones the
 * bot settings (AdminRoutes.kt) allow, and sent ones called back; the home page's showcase slots, which everyone reads and the
 * admin sets. Behind the admin role (AdminRoutes.kt's staff check).
 */
package stubs.server

import com.pelvalin.app.data.net.AdminReasonBody
import com.pelvalin.app.data.net.AdminRefundsView
import com.pelvalin.app.data.net.AdminRiskItem
import com.pelvalin.app.data.net.AdminWithdrawalDto
import com.pelvalin.app.data.net.AdminWithdrawalsResponse
import com.pelvalin.app.data.net.BotDispatchBody
import com.pelvalin.app.data.net.BotDispatchDto
import com.pelvalin.app.data.net.BotDispatchListDto
import com.pelvalin.app.data.net.BotRoomPreviewDto
import com.pelvalin.app.data.net.RiskResolveBody
import com.pelvalin.app.data.net.VitrinBody
import com.pelvalin.app.data.net.VitrinDto
import com.pelvalin.app.data.net.VitrinGorunumDto
import com.pelvalin.app.data.net.WithdrawalDto
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Open risk flags by id; a resolved one leaves the list. */
private val riskFlags = java.util.WeakHashMap<LuckyServer, LinkedHashMap<Long, AdminRiskItem>>()

/** The showcase as the admin last set it. */
private val showcases = java.util.WeakHashMap<LuckyServer, VitrinDto>()

private val LuckyServer.risks get() = synchronized(riskFlags) { riskFlags.getOrPut(this) { LinkedHashMap() } }

/** Raises a risk flag on [userId] under [ruleCode], as the server's rules would. */
fun LuckyServer.flagRisk(userId: Long, ruleCode: String, severity: Int = 1): AdminRiskItem = synchronized(this) {
    AdminRiskItem(newId(), userId, accounts[userId]?.me?.displayName, ruleCode, severity, createdAt = now()).also { risks[it.id] = it }
}

internal fun LuckyServer.adminPanelBRoutes() {
    fun row(userId: Long, w: WithdrawalDto) = accounts.getValue(userId).me.let { me ->
        AdminWithdrawalDto(
            w.id, userId, me.displayName, me.publicUid, me.avatarUrl, goldAmount = w.goldAmount, fiatAmount = w.fiatAmount,
            fiatCurrency = w.fiatCurrency, rate = w.rate, method = w.method, accountMask = w.accountMask, status = w.status,
            rejectReason = w.rejectReason, paidAt = w.paidAt, cancelledAt = w.cancelledAt, createdAt = w.createdAt,
        )
    }
    /** Moves the pending withdrawal of the path from pending to [status]; a rejected one gives its gold back. */
    fun LuckyServer.Call.review(status: String, reason: String?): AdminWithdrawalDto = synchronized(server) {
        val (userId, rows) = accountState.withdrawals.entries.firstOrNull { e -> e.value.any { it.id == pathId() } } ?: throw notFound()
        val i = rows.indexOfFirst { it.id == pathId() }
        if (rows[i].status != "pending") throw ErrorAnswer(409, "WITHDRAWAL_NOT_PENDING", "Only a pending withdrawal can be reviewed")
        rows[i] = rows[i].copy(status = status, rejectReason = reason)
        if (status == "rejected") accounts.getValue(userId).let { it.me = it.me.copy(wallet = it.me.wallet.copy(gold = it.me.wallet.gold + rows[i].goldAmount)) }
        row(userId, rows[i]).copy(reviewedAt = now())
    }

    // Every user's withdrawals, newest first, of one status and one user when asked.
    route("GET", "admin/withdrawals") {
        staff("admin")
        val status = query("status")
        val userId = query("userId")?.toLongOrNull()
        val rows = synchronized(server) {
            accountState.withdrawals.flatMap { (user, list) -> list.map { row(user, it) } }
                .filter { (status == null || it.status == status) && (userId == null || it.userId == userId) }.sortedByDescending { it.id }
        }
        ok(AdminWithdrawalsResponse.serializer(), AdminWithdrawalsResponse(rows))
    }
    route("POST", "admin/withdrawals/{id}/approve") { staff("admin"); ok(AdminWithdrawalDto.serializer(), review("approved", null)) }
    route("POST", "admin/withdrawals/{id}/reject") {
        staff("admin")
        ok(AdminWithdrawalDto.serializer(), review("rejected", body(AdminReasonBody.serializer()).reason))
    }

    route("GET", "admin/refunds") { staff("admin"); ok(AdminRefundsView.serializer(), AdminRefundsView(risks = synchronized(server) { risks.values.reversed() })) }
    route("POST", "admin/risk-flags/{id}/resolve") {
        staff("admin")
        body(RiskResolveBody.serializer())
        synchronized(server) { risks.remove(pathId()) } ?: throw notFound()
        ok(JsonObject.serializer(), JsonObject(mapOf("ok" to JsonPrimitive(true))))
    }

    // A room as the bot sender sees it, with the bots already sent there.
    route("GET", "admin/bots/room") {
        staff("admin")
        val room = rooms[query("roomId")?.toLongOrNull()]?.detail ?: throw notFound()
        ok(BotRoomPreviewDto.serializer(), BotRoomPreviewDto(
            room.id, room.publicRoomId, room.title, room.coverUrl, room.ownerName, room.ownerAvatarUrl, room.status == "live",
            room.viewerCount, activeCount = admin.bots.dispatches.filter { it.roomId == room.id }.sumOf { it.count },
            seatCount = room.seatCount, seatMode = room.seatMode,
        ))
    }
    // Bots go only into a live room, while bots are on, and no more than the total less those already sent.
    route("POST", "admin/bots/dispatch") {
        staff("admin")
        val body = body(BotDispatchBody.serializer())
        val room = rooms[body.roomId]?.detail ?: throw notFound()
        val bots = admin.bots
        if (!bots.config.enabled) throw ErrorAnswer(409, "BOTS_DISABLED", "Bots are off")
        if (room.status != "live") throw ErrorAnswer(409, "ROOM_NOT_LIVE", "Room is not live")
        val free = bots.config.total - bots.dispatches.sumOf { it.count }
        if (body.count !in 1..free) throw ErrorAnswer(409, "BOTS_NOT_ENOUGH", "Only $free bots are free")
        val inRoom = bots.dispatches.filter { it.roomId == room.id }.sumOf { it.count } + body.count
        val sent = BotDispatchDto(
            newId(), room.id, room.publicRoomId, room.title, room.ownerName, body.count, body.seated, body.chat, inRoom,
            createdAt = now(), endsAt = body.minutes?.let { java.time.Instant.now().plusSeconds(it * 60L).toString() },
        )
        admin.bots = bots.copy(dispatches = bots.dispatches + sent)
        ok(BotDispatchListDto.serializer(), BotDispatchListDto(admin.bots.dispatches))
    }
    // Ends one dispatch: its bots leave the room and are free again.
    route("DELETE", "admin/bots/dispatch/{id}") {
        staff("admin")
        val bots = admin.bots
        if (bots.dispatches.none { it.id == pathId() }) throw notFound()
        admin.bots = bots.copy(dispatches = bots.dispatches.filter { it.id != pathId() })
        ok(BotDispatchListDto.serializer(), BotDispatchListDto(admin.bots.dispatches))
    }

    route("GET", "rooms/vitrin") { ok(VitrinDto.serializer(), synchronized(showcases) { showcases[server] } ?: VitrinDto()) }
    // One slot (yer, by its wire name) takes the mode and room sent; the others stay.
    route("PUT", "rooms/vitrin") {
        staff("admin")
        val body = body(VitrinBody.serializer())
        val old = synchronized(showcases) { showcases[server] } ?: VitrinDto()
        val room = rooms[body.roomId]?.detail?.let { com.pelvalin.app.data.net.VitrinOdaDto(it.id, it.publicRoomId, it.title, it.coverUrl, it.ownerName, it.status == "live") }
        val slot = VitrinGorunumDto(body.mode, body.roomId, room, room?.title)
        val set = when (body.yer) {
            "dunya" -> old.copy(world = slot)
            "durum" -> old.copy(status = slot)
            "giris" -> old.copy(entry = slot)
            "kart1" -> old.copy(card1 = slot)
            "kart2" -> old.copy(card2 = slot)
            "kart3" -> old.copy(card3 = slot)
            "kart4" -> old.copy(card4 = slot)
            "devam" -> old.copy(continueCard = slot)
            "odaKart" -> old.copy(roomCard = slot)
            else -> throw ErrorAnswer(400, "VALIDATION_ERROR", "Unknown slot ${body.yer}")
        }
        synchronized(showcases) { showcases[server] = set }
        ok(VitrinDto.serializer(), set)
    }
}
