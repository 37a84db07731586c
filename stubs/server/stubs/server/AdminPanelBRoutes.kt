/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests and the start
 * command: admin panel B's money side and bots. The review of the gold withdrawals users filed (kept
 * with the account routes); the refunds page's risk flags, which the real server's rules raise and
 * [flagRisk] raises here, as those rules would; a user's refund risk and the gifts they sent taken back; bots sent into a live room out of the free ones the
 * bot settings (AdminRoutes.kt) allow, and sent ones called back; the home page's showcase slots, which everyone reads and the
 * admin sets; who is online, the dealers, the gold exchange rate, the level curve, and the content settings: pinned rooms, races, idle seats, guest and emulator sign-in, voice and TaRZLand; the Noka goods put on sale or taken off.
 * Behind the admin role (AdminRoutes.kt's staff check).
 */
package stubs.server

import com.pelvalin.app.data.net.AdminDealerBody
import com.pelvalin.app.data.net.AdminDealerDto
import com.pelvalin.app.data.net.AdminLevelsOverviewDto
import com.pelvalin.app.data.net.AdminOnlineResponse
import com.pelvalin.app.data.net.AdminOnlineUser
import com.pelvalin.app.data.net.AdminPaidBody
import com.pelvalin.app.data.net.AdminReasonBody
import com.pelvalin.app.data.net.AdminRefundsView
import com.pelvalin.app.data.net.AdminRiskItem
import com.pelvalin.app.data.net.AdminWithdrawalDetail
import com.pelvalin.app.data.net.AdminWithdrawalDto
import com.pelvalin.app.data.net.AdminWithdrawalHistoryItem
import com.pelvalin.app.data.net.AdminWithdrawalsResponse
import com.pelvalin.app.data.net.BotBegeniAyarBody
import com.pelvalin.app.data.net.BotBegeniAyarDto
import com.pelvalin.app.data.net.BotDispatchBody
import com.pelvalin.app.data.net.BotDispatchDto
import com.pelvalin.app.data.net.BotDispatchListDto
import com.pelvalin.app.data.net.BotRoomPreviewDto
import com.pelvalin.app.data.net.ClawbackBody
import com.pelvalin.app.data.net.ClawbackResult
import com.pelvalin.app.data.net.DealerInfoDto
import com.pelvalin.app.data.net.EmulatorLoginBody
import com.pelvalin.app.data.net.GoldExchangeSettingsBody
import com.pelvalin.app.data.net.GoldExchangeSettingsDto
import com.pelvalin.app.data.net.GuestLoginSettingsBody
import com.pelvalin.app.data.net.GuestLoginSettingsDto
import com.pelvalin.app.data.net.IdleSeatsBody
import com.pelvalin.app.data.net.IdleSeatsDto
import com.pelvalin.app.data.net.JetonSettingsBody
import com.pelvalin.app.data.net.JetonSettingsDto
import com.pelvalin.app.data.net.LevelSampleDto
import com.pelvalin.app.data.net.LevelsCurveBody
import com.pelvalin.app.data.net.LevelsCurveDto
import com.pelvalin.app.data.net.NokaHediyeBody
import com.pelvalin.app.data.net.NokaHediyeDto
import com.pelvalin.app.data.net.NokaUrunDto
import com.pelvalin.app.data.net.NokaUrunGuncelleBody
import com.pelvalin.app.data.net.NokaUrunYonetimDto
import com.pelvalin.app.data.net.NokaYonetimListesiDto
import com.pelvalin.app.data.net.OkDto
import com.pelvalin.app.data.net.OkResponse
import com.pelvalin.app.data.net.OkeyYarisAyarBody
import com.pelvalin.app.data.net.OkeyYarisAyarDto
import com.pelvalin.app.data.net.OkeyYarisDto
import com.pelvalin.app.data.net.RefundRiskDto
import com.pelvalin.app.data.net.RiskResolveBody
import com.pelvalin.app.data.net.RoomPinsBody
import com.pelvalin.app.data.net.RoomRaceConfigDto
import com.pelvalin.app.data.net.RoomRaceUpdateBody
import com.pelvalin.app.data.net.SesAyarDto
import com.pelvalin.app.data.net.TlAyarCevapDto
import com.pelvalin.app.data.net.TlAyarDto
import com.pelvalin.app.data.net.VipPerksDto
import com.pelvalin.app.data.net.VitrinBody
import com.pelvalin.app.data.net.VitrinDto
import com.pelvalin.app.data.net.VitrinGorunumDto
import com.pelvalin.app.data.net.WithdrawalDto
import com.pelvalin.app.data.net.CerceveDuzenleBody
import com.pelvalin.app.data.net.CerceveEkleBody
import com.pelvalin.app.data.net.CerceveListeDto
import com.pelvalin.app.data.net.MagazaSilindiDto
import com.pelvalin.app.data.net.CerceveYonetimDto
import com.pelvalin.app.data.net.MagazaUrunEkleBody
import com.pelvalin.app.data.net.StoreItemDto
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Open risk flags by id; a resolved one leaves the list. */
private val riskFlags = java.util.WeakHashMap<LuckyServer, LinkedHashMap<Long, AdminRiskItem>>()

/** The showcase as the admin last set it. */
private val showcases = java.util.WeakHashMap<LuckyServer, VitrinDto>()

/**
 * Panel B's settings the admin changes here: the gold exchange, the level curve (since when), the jeton economy, the like bots, pinned rooms, the room and okey races, idle seats, emulator sign-in, the
 * voice settings and TaRZLand's.
 */
internal class PanelBRecords {
    var goldExchange = GoldExchangeSettingsDto()
    var levelsCurve = LevelsCurveDto()
    val levelsSince = now()
    var jetons = JetonSettingsDto()
    var likeBots = BotBegeniAyarDto(startedAt = now())
    var roomPins = emptyList<Long>()
    var roomRace = RoomRaceConfigDto()
    var okeyRace = OkeyYarisAyarDto()
    var idleSeats = IdleSeatsDto(enabled = false)
    var emulatorLogin = false
    var voice = SesAyarDto()
    var tarzLand = TlAyarDto()
    /** The avatar shop's goods taken off sale. */
    val nokaHidden = mutableSetOf<Long>()
    /** The store's goods (their codes) taken off sale. */
    val storeHidden = mutableSetOf<String>()
    /** The gifts taken back (their transaction ids) with the gold each cost its receiver, and when. */
    val clawedBack = mutableMapOf<Long, Triple<Long, Long, java.time.Instant>>()
    /** The gold a receiver still owes for gifts taken back from them, by user. */
    val goldDebt = mutableMapOf<Long, Long>()
}

private val panelBRecords = java.util.WeakHashMap<LuckyServer, PanelBRecords>()

internal val LuckyServer.panelB get() = synchronized(panelBRecords) { panelBRecords.getOrPut(this) { PanelBRecords() } }

/** Whether the store item [code] is on sale (the admin takes goods off in the store tab). */
internal fun LuckyServer.onSale(code: String): Boolean = code !in panelB.storeHidden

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
    // One withdrawal with its user's gold left and their other withdrawals.
    route("GET", "admin/withdrawals/{id}") {
        staff("admin")
        val (userId, rows) = synchronized(server) { accountState.withdrawals.entries.firstOrNull { e -> e.value.any { it.id == pathId() } }?.toPair() } ?: throw notFound()
        val w = row(userId, rows.first { it.id == pathId() })
        val me = accounts.getValue(userId).me
        ok(AdminWithdrawalDetail.serializer(), AdminWithdrawalDetail(
            w.id, userId, w.displayName, w.publicUid, w.avatarUrl, w.goldAmount, w.fiatAmount, w.fiatCurrency, w.rate, w.method, w.accountMask,
            w.status, w.rejectReason, createdAt = w.createdAt, paidAt = w.paidAt, kycStatus = me.kycStatus, goldBalance = me.wallet.gold,
            history = rows.filter { it.id != w.id }.map { AdminWithdrawalHistoryItem(it.id, it.goldAmount, it.fiatAmount, it.fiatCurrency, it.status, it.createdAt) },
        ))
    }
    route("POST", "admin/withdrawals/{id}/approve") { staff("admin"); ok(AdminWithdrawalDto.serializer(), review("approved", null)) }
    // An approved withdrawal is paid out, with the payment's reference.
    route("POST", "admin/withdrawals/{id}/paid") {
        staff("admin")
        val reference = body(AdminPaidBody.serializer()).reference
        val answer = synchronized(server) {
            val (userId, rows) = accountState.withdrawals.entries.firstOrNull { e -> e.value.any { it.id == pathId() } } ?: throw notFound()
            val i = rows.indexOfFirst { it.id == pathId() }
            if (rows[i].status != "approved") throw ErrorAnswer(409, "WITHDRAWAL_NOT_APPROVED", "Only an approved withdrawal can be paid")
            rows[i] = rows[i].copy(status = "paid", paidAt = now())
            row(userId, rows[i]).copy(payoutReference = reference)
        }
        ok(AdminWithdrawalDto.serializer(), answer)
    }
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

    // A user's refund risk: their gold debt from gifts taken back, the gold taken back from them in 30 days, their open flags.
    route("GET", "admin/users/{id}/refund-risk") {
        staff("admin")
        val me = accounts[pathId()]?.me ?: throw notFound()
        val since = java.time.Instant.now().minusSeconds(30L * 86_400)
        val risk = synchronized(server) {
            RefundRiskDto(
                goldDebt = panelB.goldDebt[me.id] ?: 0,
                clawedBack30d = panelB.clawedBack.values.filter { it.first == me.id && it.third > since }.sumOf { it.second },
                openFlags = risks.values.count { it.userId == me.id }, goldAvailable = me.wallet.gold,
            )
        }
        ok(RefundRiskDto.serializer(), risk)
    }
    // The gifts the user sent in the last days taken back: each receiver loses the gift's gold, and owes what they lack.
    route("POST", "admin/users/{id}/claw-back-gifts") {
        staff("admin")
        val since = java.time.Instant.now().minusSeconds(body(ClawbackBody.serializer()).days * 86_400L)
        accounts[pathId()] ?: throw notFound()
        val result = synchronized(server) {
            val taken = accountState.gifts.filter {
                it.senderId == pathId() && it.id !in panelB.clawedBack && java.time.Instant.parse(it.createdAt) > since
            }
            var gold = 0L
            var debt = 0L
            for (g in taken) {
                val receiver = accounts.getValue(g.receiverId)
                val take = minOf(receiver.me.wallet.gold, g.totalDiamond)
                receiver.me = receiver.me.copy(wallet = receiver.me.wallet.copy(gold = receiver.me.wallet.gold - take))
                if (take < g.totalDiamond) panelB.goldDebt.merge(g.receiverId, g.totalDiamond - take, Long::plus)
                panelB.clawedBack[g.id] = Triple(g.receiverId, g.totalDiamond, java.time.Instant.now())
                gold += take
                debt += g.totalDiamond - take
            }
            ClawbackResult(taken.size, taken.map { it.receiverId }.distinct().size, gold, debt)
        }
        ok(ClawbackResult.serializer(), result)
    }

    // A room, by the public id the app shows, as the bot sender sees it, with the bots already sent there.
    route("GET", "admin/bots/room") {
        staff("admin")
        val room = rooms.values.map { it.detail }.firstOrNull { it.publicRoomId == query("roomId")?.toLongOrNull() } ?: throw notFound()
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

    // Who holds a session now, with the live room each one hosts.
    route("GET", "admin/online") {
        staff("admin")
        val limit = query("limit")?.toIntOrNull() ?: 50
        val online = sessions.filter { it.accessToken != null }.map { it.accountId }.distinct()
        val users = online.mapNotNull { accounts[it]?.me }.take(limit).map { me ->
            val room = rooms.values.map { it.detail }.firstOrNull { it.ownerUserId == me.id && it.status == "live" }
            AdminOnlineUser(me.id, me.publicUid, me.displayName, me.avatarUrl, isHost = me.isHost, userLevel = me.userLevel, roomId = room?.id, roomTitle = room?.title)
        }
        ok(AdminOnlineResponse.serializer(), AdminOnlineResponse(users))
    }

    // A dealer's row (AdminRoutes.kt lists and ends them): the account's dealer record, which wallet/dealers lists too.
    fun dealerRow(userId: Long, info: DealerInfoDto) = accounts.getValue(userId).me.let { me ->
        AdminDealerDto(userId, me.publicUid, me.displayName, me.avatarUrl, info.rateBp, info.canSend, diamonds = me.wallet.diamond, gold = me.wallet.gold)
    }
    // Makes a user a dealer at the rate given as diamonds for 100 gold.
    route("POST", "admin/dealers/{userId}") {
        staff("admin")
        val userId = pathId("userId")
        if (userId !in accounts) throw notFound()
        val per100 = query("diamondsPer100Gold")?.toIntOrNull() ?: throw ErrorAnswer(400, "VALIDATION_ERROR", "diamondsPer100Gold is required")
        if (per100 !in 1..100) throw ErrorAnswer(400, "VALIDATION_ERROR", "diamondsPer100Gold must be 1..100")
        val info = DealerInfoDto(per100 * 100, true)
        synchronized(server) { accountState.dealers[userId] = info }
        ok(AdminDealerDto.serializer(), dealerRow(userId, info))
    }
    route("PUT", "admin/dealers/{userId}") {
        staff("admin")
        val userId = pathId("userId")
        val body = body(AdminDealerBody.serializer())
        if (userId !in accountState.dealers) throw notFound()
        val info = DealerInfoDto(body.rateBp, body.canSend)
        synchronized(server) { accountState.dealers[userId] = info }
        ok(AdminDealerDto.serializer(), dealerRow(userId, info))
    }

    route("GET", "admin/gold-exchange") { staff("admin"); ok(GoldExchangeSettingsDto.serializer(), panelB.goldExchange) }
    // Only the fields sent change; a rate is in hundredths of a percent, at most 100%.
    route("PUT", "admin/gold-exchange") {
        staff("admin")
        val body = body(GoldExchangeSettingsBody.serializer())
        if (body.rateBp != null && body.rateBp !in 1..10000) throw ErrorAnswer(400, "VALIDATION_ERROR", "rateBp must be 1..10000")
        val old = panelB.goldExchange
        panelB.goldExchange = GoldExchangeSettingsDto(body.enabled ?: old.enabled, body.rateBp ?: old.rateBp, body.minGold ?: old.minGold)
        ok(GoldExchangeSettingsDto.serializer(), panelB.goldExchange)
    }

    // The level curve: Lv1 takes base points, each level twice the one before.
    fun levels() = panelB.levelsCurve.let { curve ->
        AdminLevelsOverviewDto(JsonPrimitive(panelB.levelsSince), curve, (1..minOf(curve.levels, 5)).map { LevelSampleDto(it, curve.base shl (it - 1)) })
    }
    route("GET", "admin/levels/overview") { staff("admin"); ok(AdminLevelsOverviewDto.serializer(), levels()) }
    route("PUT", "admin/levels/curve") {
        staff("admin")
        val body = body(LevelsCurveBody.serializer())
        if ((body.base ?: 1) < 1 || (body.levels ?: 1) !in 1..200) throw ErrorAnswer(400, "VALIDATION_ERROR", "base must be positive, levels 1..200")
        val old = panelB.levelsCurve
        panelB.levelsCurve = old.copy(base = body.base ?: old.base, levels = body.levels ?: old.levels)
        ok(AdminLevelsOverviewDto.serializer(), levels())
    }

    route("GET", "admin/jetons") { staff("admin"); ok(JetonSettingsDto.serializer(), panelB.jetons) }
    route("PUT", "admin/jetons") {
        staff("admin")
        val body = body(JetonSettingsBody.serializer())
        if (body.dailyAmount < 0 || body.per1000Gold < 1 || (body.per1000Diamond ?: 1) < 1) throw ErrorAnswer(400, "VALIDATION_ERROR", "Amounts must be positive")
        panelB.jetons = panelB.jetons.copy(
            enabled = body.enabled, dailyAmount = body.dailyAmount, per1000Gold = body.per1000Gold,
            per1000Diamond = body.per1000Diamond ?: panelB.jetons.per1000Diamond,
        )
        ok(JetonSettingsDto.serializer(), panelB.jetons)
    }

    // The like bots: a new moment gets between min and max bot likes, spread over minSaat to maxSaat hours.
    route("GET", "admin/bots/like-settings") { staff("admin"); ok(BotBegeniAyarDto.serializer(), panelB.likeBots) }
    route("PUT", "admin/bots/like-settings") {
        staff("admin")
        val body = body(BotBegeniAyarBody.serializer())
        val old = panelB.likeBots
        val set = old.copy(
            enabled = body.enabled ?: old.enabled, min = body.min ?: old.min, max = body.max ?: old.max,
            minSaat = body.minSaat ?: old.minSaat, maxSaat = body.maxSaat ?: old.maxSaat,
        )
        if (set.min !in 0..set.max || set.minSaat !in 0..set.maxSaat) throw ErrorAnswer(400, "VALIDATION_ERROR", "min must not pass max")
        panelB.likeBots = set
        ok(BotBegeniAyarDto.serializer(), set)
    }

    // The rooms pinned on top of the room list, in the order given.
    route("GET", "admin/room-pins") { staff("admin"); ok(RoomPinsBody.serializer(), RoomPinsBody(panelB.roomPins)) }
    route("PUT", "admin/room-pins") {
        staff("admin")
        val ids = body(RoomPinsBody.serializer()).roomIds.distinct()
        ids.firstOrNull { it !in rooms }?.let { throw ErrorAnswer(404, "ROOM_NOT_FOUND", "No room $it") }
        panelB.roomPins = ids
        ok(RoomPinsBody.serializer(), RoomPinsBody(ids))
    }

    // The room race: a share of the gifts' gold pooled each window, paid to its top rooms.
    route("GET", "admin/room-race") { staff("admin"); ok(RoomRaceConfigDto.serializer(), panelB.roomRace) }
    route("PUT", "admin/room-race") {
        staff("admin")
        val body = body(RoomRaceUpdateBody.serializer())
        val old = panelB.roomRace
        if (body.poolBp != null && body.poolBp !in old.options.poolBp) throw ErrorAnswer(400, "VALIDATION_ERROR", "poolBp must be one of ${old.options.poolBp}")
        if (body.windowHours != null && body.windowHours !in old.options.windowHours) throw ErrorAnswer(400, "VALIDATION_ERROR", "windowHours must be one of ${old.options.windowHours}")
        panelB.roomRace = old.copy(enabled = body.enabled ?: old.enabled, poolBp = body.poolBp ?: old.poolBp, windowHours = body.windowHours ?: old.windowHours)
        ok(RoomRaceConfigDto.serializer(), panelB.roomRace)
    }

    // The okey race's settings and the race itself (no okey games are played here: nobody has points yet).
    route("GET", "okey/race-settings") { ok(OkeyYarisAyarDto.serializer(), panelB.okeyRace) }
    route("PUT", "okey/race-settings") {
        staff("admin")
        val body = body(OkeyYarisAyarBody.serializer())
        if (body.prizeJetons < 0) throw ErrorAnswer(400, "VALIDATION_ERROR", "prizeJetons must not be negative")
        panelB.okeyRace = OkeyYarisAyarDto(body.enabled, body.prizeJetons)
        ok(OkeyYarisAyarDto.serializer(), panelB.okeyRace)
    }
    route("GET", "okey/race") {
        val start = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS)
        ok(OkeyYarisDto.serializer(), OkeyYarisDto(panelB.okeyRace.enabled, panelB.okeyRace.prizeJetons, windowStart = start.toString(), endsAt = start.plusSeconds(6 * 3600).toString()))
    }

    route("GET", "admin/idle-seats") { staff("admin"); ok(IdleSeatsDto.serializer(), panelB.idleSeats) }
    route("PUT", "admin/idle-seats") {
        staff("admin")
        panelB.idleSeats = panelB.idleSeats.copy(enabled = body(IdleSeatsBody.serializer()).enabled)
        ok(IdleSeatsDto.serializer(), panelB.idleSeats)
    }

    // Guest sign-in is the server's own switch (AuthRoutes.kt refuses a guest while it is off).
    fun guestSettings() = GuestLoginSettingsDto(guestLogin, accounts.values.count { it.password == null && it.deviceId != null })
    route("GET", "admin/guest-login") { staff("admin"); ok(GuestLoginSettingsDto.serializer(), guestSettings()) }
    route("PUT", "admin/guest-login") {
        staff("admin")
        guestLogin = body(GuestLoginSettingsBody.serializer()).enabled
        ok(GuestLoginSettingsDto.serializer(), guestSettings())
    }
    // The avatar shop's goods (AccountRoutes.kt's) as the admin manages them: each on sale or taken off.
    fun nokaItem(p: NokaUrunDto) = NokaUrunYonetimDto(
        p.id, p.kind, p.code, p.name, p.gender, p.priceDiamond, p.rentDays, p.vip, p.standingUrl, p.sittingUrl, isActive = p.id !in panelB.nokaHidden,
    )
    route("GET", "admin/noka/items") { staff("admin"); ok(NokaYonetimListesiDto.serializer(), NokaYonetimListesiDto(accountState.shop.map(::nokaItem))) }
    route("PATCH", "admin/noka/items/{id}") {
        staff("admin")
        val at = accountState.shop.indexOfFirst { it.id == pathId() }.takeIf { it >= 0 } ?: throw notFound()
        val b = body(NokaUrunGuncelleBody.serializer())
        val item = accountState.shop[at].let {
            it.copy(name = b.name ?: it.name, gender = b.gender ?: it.gender, priceDiamond = b.priceDiamond ?: it.priceDiamond, rentDays = b.rentDays ?: it.rentDays, vip = b.vip ?: it.vip)
        }
        accountState.shop[at] = item
        b.isActive?.let { if (it) panelB.nokaHidden -= item.id else panelB.nokaHidden += item.id }
        ok(NokaUrunYonetimDto.serializer(), nokaItem(item))
    }
    // A product deleted: gone from the shop and from every rental of it.
    route("DELETE", "admin/noka/items/{id}") {
        staff("admin")
        val id = pathId()
        if (!accountState.shop.removeIf { it.id == id }) throw notFound()
        accountState.rentals.values.forEach { it.remove(id) }
        ok(OkDto.serializer(), OkDto())
    }
    // An admin's gift of a Noka product: its rental for the days asked (none: the product's own) added to the user's.
    route("POST", "admin/noka/gift") {
        staff("admin")
        val b = body(NokaHediyeBody.serializer())
        val product = accountState.shop.firstOrNull { it.id == b.productId } ?: throw notFound()
        if (b.userId !in accounts) throw notFound()
        val days = b.quantity ?: product.rentDays
        val theirs = accountState.rentals.getOrPut(b.userId) { mutableMapOf() }
        val from = theirs[product.id]?.takeIf { it.isAfter(java.time.Instant.now()) } ?: java.time.Instant.now()
        theirs[product.id] = from.plus(days.toLong(), java.time.temporal.ChronoUnit.DAYS)
        ok(NokaHediyeDto.serializer(), NokaHediyeDto(true, days))
    }
    // The store's goods as the admin manages them (the shop's catalogue, SocialRoutes.kt): each on sale unless taken
    // off, a new one added to the catalogue.
    fun storeItem(i: StoreItemDto) = CerceveYonetimDto(i.code, i.nameTr, i.priceDiamond, i.durationDays, i.asset, i.code !in panelB.storeHidden, i.kind, i.tier, i.perks)
    route("GET", "admin/store/items") {
        staff("admin")
        val kind = query("kind")
        ok(CerceveListeDto.serializer(), CerceveListeDto(storeCatalogue().filter { kind == null || it.kind == kind }.map(::storeItem)))
    }
    route("PUT", "admin/store/frames/{code}") {
        staff("admin")
        val item = storeCatalogue().firstOrNull { it.code == path("code") } ?: throw notFound()
        (body(JsonObject.serializer())["active"] as? JsonPrimitive)?.booleanOrNull?.let { if (it) panelB.storeHidden -= item.code else panelB.storeHidden += item.code }
        ok(CerceveYonetimDto.serializer(), storeItem(item))
    }
    // An item's edit: its text (aciklama) is the name it shows, and it moves to its place in the order (onSira).
    route("PUT", "admin/store/items/{code}") {
        staff("admin")
        val at = storeCatalogue().indexOfFirst { it.code == path("code") }.takeIf { it >= 0 } ?: throw notFound()
        val b = body(CerceveDuzenleBody.serializer())
        val item = storeCatalogue().removeAt(at).let { it.copy(nameTr = b.aciklama ?: it.nameTr) }
        storeCatalogue().add((b.onSira ?: at).coerceIn(0, storeCatalogue().size), item)
        ok(CerceveYonetimDto.serializer(), storeItem(item))
    }
    // A VIP product's rewards: the characters, frame and entrance effect given with it.
    route("PUT", "admin/store/items/{code}/perks") {
        staff("admin")
        val at = storeCatalogue().indexOfFirst { it.code == path("code") }.takeIf { it >= 0 } ?: throw notFound()
        storeCatalogue()[at] = storeCatalogue()[at].copy(perks = body(VipPerksDto.serializer()))
        ok(CerceveYonetimDto.serializer(), storeItem(storeCatalogue()[at]))
    }
    route("GET", "admin/store/frames") { staff("admin"); ok(CerceveListeDto.serializer(), CerceveListeDto(storeCatalogue().filter { it.kind == "frame" }.map(::storeItem))) }
    // A frame taken out of the store: gone from the catalogue and from those who own it, whose number it tells.
    route("DELETE", "admin/store/frames/{code}") {
        staff("admin")
        val code = path("code")
        if (!storeCatalogue().removeIf { it.code == code && it.kind == "frame" }) throw notFound()
        ok(MagazaSilindiDto.serializer(), MagazaSilindiDto(true, code, takeFromOwners(code)))
    }
    // A new frame on sale: its name, uploaded file, price and days.
    route("POST", "admin/store/frames") {
        staff("admin")
        val b = body(CerceveEkleBody.serializer())
        val item = StoreItemDto("frame_${storeCatalogue().size + 1}", "frame", b.name, priceDiamond = b.priceDiamond, durationDays = b.days, asset = b.assetUrl)
        storeCatalogue() += item
        ok(CerceveYonetimDto.serializer(), storeItem(item))
    }
    route("POST", "admin/store/items") {
        staff("admin")
        val b = body(MagazaUrunEkleBody.serializer())
        val price = b.fiyat.toLongOrNull() ?: throw ErrorAnswer(400, "VALIDATION_ERROR", "fiyat must be a number")
        val item = StoreItemDto(b.kod ?: "urun_${storeCatalogue().size + 1}", b.etiket, b.ad, priceDiamond = price, asset = b.gorsel.orEmpty())
        if (storeCatalogue().any { it.code == item.code }) throw ErrorAnswer(409, "CONFLICT", "code ${item.code} exists")
        storeCatalogue() += item
        ok(CerceveYonetimDto.serializer(), storeItem(item))
    }
    route("GET", "admin/emulator-login") { staff("admin"); ok(EmulatorLoginBody.serializer(), EmulatorLoginBody(panelB.emulatorLogin)) }
    route("PUT", "admin/emulator-login") {
        staff("admin")
        panelB.emulatorLogin = body(EmulatorLoginBody.serializer()).enabled
        ok(EmulatorLoginBody.serializer(), EmulatorLoginBody(panelB.emulatorLogin))
    }

    // The voice settings; a change names only the keys it sets (ses_modu is the echo cancelling mode).
    route("GET", "rooms/voice") { ok(SesAyarDto.serializer(), panelB.voice) }
    route("PUT", "rooms/voice") {
        staff("admin")
        val body = body(JsonObject.serializer())
        fun text(key: String) = (body[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
        val old = panelB.voice
        panelB.voice = old.copy(
            provider = text("provider") ?: old.provider,
            aec = text("ses_modu") ?: text("aec") ?: old.aec,
            rooms = (body["rooms"] as? kotlinx.serialization.json.JsonArray)?.map { (it as JsonPrimitive).content.toLong() } ?: old.rooms,
            baslik = text("baslik") ?: old.baslik,
            entryVideolar = (body["entryVideolar"] as? kotlinx.serialization.json.JsonArray)?.map { (it as JsonPrimitive).content } ?: old.entryVideolar,
            karsilamaMesaji = text("karsilamaMesaji") ?: old.karsilamaMesaji,
        )
        ok(SesAyarDto.serializer(), panelB.voice)
    }

    // TaRZLand's settings: the keys sent replace theirs (drops' keys within drops); the day's summary beside them.
    route("GET", "rooms/tarzland-settings") { ok(TlAyarCevapDto.serializer(), TlAyarCevapDto(panelB.tarzLand)) }
    route("PUT", "rooms/tarzland-settings") {
        staff("admin")
        val body = body(JsonObject.serializer())
        val old = json.encodeToJsonElement(TlAyarDto.serializer(), panelB.tarzLand) as JsonObject
        val drops = (old["drops"] as? JsonObject ?: JsonObject(emptyMap())) + ((body["drops"] as? JsonObject) ?: JsonObject(emptyMap()))
        panelB.tarzLand = json.decodeFromJsonElement(TlAyarDto.serializer(), JsonObject(old + body + ("drops" to JsonObject(drops))))
        ok(TlAyarCevapDto.serializer(), TlAyarCevapDto(panelB.tarzLand))
    }

    // The notice every room shows on entry (GET rooms/notice, RoomCoreRoutes.kt): the admin's on/off and text replace it.
    route("PUT", "rooms/notice") {
        staff("admin")
        roomCore.notice = body(com.pelvalin.app.data.net.RoomNoticeDto.serializer())
        ok(com.pelvalin.app.data.net.RoomNoticeDto.serializer(), roomCore.notice)
    }
}
