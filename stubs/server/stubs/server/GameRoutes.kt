/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: the room-extras
 * routes — the home banners, user and room search, the lucky games (the game list, rounds that settle their bets, each account's bet history,
 * responsible-play limits and self-exclusion), each room's TaRZLand tree with the TaRZLand hub, and
 * the okey tables that live rooms open, with the salon that lists them, the special-ID store and the
 * discovery planet.
 */
package stubs.server

import com.pelvalin.app.data.net.BannerDto
import com.pelvalin.app.data.net.BannersResponse
import com.pelvalin.app.data.net.BetBody
import com.pelvalin.app.data.net.BetResponse
import com.pelvalin.app.data.net.BetSettledEvent
import com.pelvalin.app.data.net.DiceDto
import com.pelvalin.app.data.net.GameCurrentDto
import com.pelvalin.app.data.net.GameDto
import com.pelvalin.app.data.net.GameHistoryItem
import com.pelvalin.app.data.net.GameHistoryResponse
import com.pelvalin.app.data.net.GameLimitsDto
import com.pelvalin.app.data.net.MeydanDto
import com.pelvalin.app.data.net.OkResponse
import com.pelvalin.app.data.net.OkeyColorNum
import com.pelvalin.app.data.net.OkeyDiscardBody
import com.pelvalin.app.data.net.OkeyDrawBody
import com.pelvalin.app.data.net.OkeyLastFinish
import com.pelvalin.app.data.net.OkeySalonDto
import com.pelvalin.app.data.net.OkeySalonSeat
import com.pelvalin.app.data.net.OkeySalonTable
import com.pelvalin.app.data.net.OkeySeatBody
import com.pelvalin.app.data.net.OkeySeatView
import com.pelvalin.app.data.net.OkeyStateDto
import com.pelvalin.app.data.net.OkeyTableView
import com.pelvalin.app.data.net.PrizeDto
import com.pelvalin.app.data.net.RocketLevelDto
import com.pelvalin.app.data.net.RocketStateDto
import com.pelvalin.app.data.net.RoomDiceEvent
import com.pelvalin.app.data.net.RoundDto
import com.pelvalin.app.data.net.RoundStatusEvent
import com.pelvalin.app.data.net.RecentRoundDto
import com.pelvalin.app.data.net.RoundProofDto
import com.pelvalin.app.data.net.ProofPrize
import com.pelvalin.app.ui.room.okey.OkeyAnnouncedEvent
import com.pelvalin.app.data.net.PendingLimits
import com.pelvalin.app.data.net.PlanetResponse
import com.pelvalin.app.data.net.PlanetUserDto
import com.pelvalin.app.data.net.SearchResponse
import com.pelvalin.app.data.net.SearchRoomDto
import com.pelvalin.app.data.net.SearchUserDto
import com.pelvalin.app.data.net.SelfExclusionBody
import com.pelvalin.app.data.net.TarzlandAskDto
import com.pelvalin.app.data.net.TlAgacDto
import com.pelvalin.app.data.net.TlBenDto
import com.pelvalin.app.data.net.TlDurumDto
import com.pelvalin.app.data.net.TlGubreBody
import com.pelvalin.app.data.net.TlGuncellendiEvent
import com.pelvalin.app.data.net.TlKimDto
import com.pelvalin.app.data.net.TlHasatDto
import com.pelvalin.app.data.net.TlIslemDto
import com.pelvalin.app.data.net.TlMerkezAgacDto
import com.pelvalin.app.data.net.TlMerkezDto
import com.pelvalin.app.data.net.TlMerkezOdaDto
import com.pelvalin.app.data.net.TlSiraDto
import com.pelvalin.app.data.net.TlSuIsteEvent
import com.pelvalin.app.data.net.TlSulayanDto
import com.pelvalin.app.ui.store.TelraTraBuyBody
import com.pelvalin.app.ui.store.TelraTraItem
import com.pelvalin.app.ui.store.TelraTraStoreDto
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.security.MessageDigest
import java.util.Timer
import java.util.UUID
import kotlin.concurrent.schedule

/** One room's TaRZLand tree: the water each user gave this cycle, and the fertilizer keys already used. */
private class Tree(var tree: TlAgacDto, val given: LinkedHashMap<Long, Int> = LinkedHashMap(), val keys: MutableSet<String> = mutableSetOf())

/** The games this server runs: a wheel whose prizes are slices as wide as their count (the odds the app shows), the empty one losing. */
private val games = listOf(
    GameDto("wheel", "Şans Çarkı", prizes = listOf(PrizeDto(code = "x2", label = "2x", amount = 2, count = 3), PrizeDto(code = "x5", label = "5x", amount = 5, count = 1), PrizeDto(code = "lose", count = 8))),
)

/** A lucky game's round: its bets, and once settled, the prize its seed picked. */
internal class Round(val id: Long, val no: Long, var closesAt: Instant, val seed: String, val bets: HashMap<Long, Long> = HashMap()) {
    var outcome: String? = null
}

/** Each server's open rounds by game, so that a test can end them ([endGameRounds]). */
private val roundsOf = java.util.WeakHashMap<LuckyServer, HashMap<String, Round>>()

private fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

/** The prize that a round's seed and number pick: the hash's first bytes modulo the prizes' total count. */
private fun pick(game: GameDto, round: Round): String? {
    val total = game.prizes.sumOf { it.count }.takeIf { it > 0 } ?: return null
    var at = java.math.BigInteger(sha256("${round.seed}:${round.no}").take(15), 16).mod(total.toBigInteger()).toInt()
    return game.prizes.first { p -> (at < p.count).also { at -= p.count } }.code
}

/** Ends every game's open round now, as its time running out would (tests). */
fun LuckyServer.endGameRounds() = synchronized(this) { roundsOf[this]?.values?.forEach { it.closesAt = Instant.now() } }

internal fun LuckyServer.gameRoutes() {
    val limits = HashMap<Long, GameLimitsDto>()
    // Each account's bets, newest last.
    val bets = HashMap<Long, MutableList<GameHistoryItem>>()
    val trees = HashMap<Long, Tree>()
    // A new player starts with 100 drops, as the daily tasks would give; diamonds come only from a wallet.
    val drops = HashMap<Long, Int>()

    // The active banners the admin put on a placement ("home", "home2", "dunya"), in the admin's order.
    route("GET", "banners", open = true) {
        val placement = query("placement")
        val shown = admin.banners.values.filter { it.isActive && it.placement == placement }
        ok(BannersResponse.serializer(), BannersResponse(shown.map { BannerDto(it.id, it.imageUrl, it.linkUrl, it.sortOrder) }))
    }

    // A query of digits matches the public id; any other text a name or title, ignoring case.
    route("GET", "users/search", open = true) {
        val q = query("q").orEmpty().trim()
        val limit = query("limit")?.toIntOrNull() ?: 20
        val id = q.toLongOrNull()
        fun hit(text: String, publicId: Long) = if (id != null) publicId == id else q.isNotEmpty() && text.contains(q, ignoreCase = true)
        val users = accounts.values.map { it.me }.filter { hit(it.displayName, it.publicUid) }.take(limit).map {
            SearchUserDto(it.id, it.publicUid, it.displayName, it.avatarUrl, it.isHost, userLevel = it.userLevel, hostLevel = it.hostLevel)
        }
        val found = rooms.values.map { it.detail }.filter { hit(it.title, it.publicRoomId) }.take(limit).map {
            SearchRoomDto(it.id, it.publicRoomId, it.title, it.coverUrl, it.ownerUserId, it.ownerName, it.currentSessionId != null, it.viewerCount)
        }
        ok(SearchResponse.serializer(), SearchResponse(users, found))
    }

    route("GET", "games") { ok(ListSerializer(GameDto.serializer()), games) }

    route("GET", "games/history") {
        val limit = query("limit")?.toIntOrNull() ?: 20
        ok(GameHistoryResponse.serializer(), GameHistoryResponse(bets[account.me.id].orEmpty().asReversed().take(limit)))
    }

    // Each game's current round takes bets until it closes; then it settles (its seed picks the prize) and the next
    // ask opens the next one. Settled rounds are the game's history, newest first.
    val rounds = roundsOf.getOrPut(this) { HashMap() }
    val settled = HashMap<String, MutableList<Round>>()
    val placed = HashMap<String, BetResponse>()
    // Reads each open round's close every second (one thread for the server's rounds).
    val closer = Timer(true)
    // Each bet of the round wins its amount times the prize's (an empty slice nothing), credited to the wallet; the
    // game's subscribers hear the outcome (game.round.settled), each bettor's sockets each bet (game.bet.settled).
    fun settle(game: GameDto, round: Round) {
        if (round.outcome != null) return
        settled.getOrPut(game.code) { mutableListOf() }.add(0, round.also { it.outcome = pick(game, it) })
        val times = game.prizes.firstOrNull { it.code == round.outcome }?.amount?.toLong() ?: 0L
        roomSocket.emitToGame(game.code, "game.round.settled", RoundStatusEvent.serializer(), RoundStatusEvent(game.code, round.id, round.outcome, (times * 10_000).toInt()))
        for (userId in round.bets.keys) {
            val list = bets.getValue(userId)
            list.replaceAll { if (it.roundId != round.id) it else it.copy(status = if (times > 0) "won" else "lost", payout = it.amount * times, outcome = round.outcome) }
            for (bet in list.filter { it.roundId == round.id }) {
                giveDiamonds(userId, bet.payout)
                roomSocket.emitToAccount(userId, "game.bet.settled", BetSettledEvent.serializer(), BetSettledEvent(round.id, json.encodeToJsonElement(GameHistoryItem.serializer(), bet), bet.payout))
            }
        }
    }
    fun current(game: GameDto): Round {
        val last = rounds[game.code]
        if (last != null && Instant.now().isBefore(last.closesAt)) return last
        if (last != null) settle(game, last)
        return Round(newId(), (last?.no ?: 0) + 1, Instant.now().plusSeconds(game.roundSeconds.toLong()), UUID.randomUUID().toString()).also { round ->
            rounds[game.code] = round
            // Its close is read each second, as the round then stands ([endGameRounds] moves it), asked or not.
            closer.schedule(1000L, 1000L) {
                synchronized(this@gameRoutes) { if (!Instant.now().isBefore(round.closesAt)) { settle(game, round); cancel() } }
            }
        }
    }

    route("GET", "games/{code}/current") {
        val game = games.firstOrNull { it.code == path("code") } ?: throw notFound()
        val round = current(game)
        val hash = sha256(round.seed)
        ok(GameCurrentDto.serializer(), GameCurrentDto(
            game.code, game.nameTr, game.betMode, game.minBet, game.maxBet, game.maxBetPerRound, game.roundSeconds, game.targetRtpBp, game.prizes,
            Instant.now().toString(), RoundDto(round.id, round.no, "open", round.closesAt.toString(), hash, game.prizes), round.bets[account.me.id] ?: 0L,
            settled[game.code].orEmpty().take(10).map { RecentRoundDto(it.id, it.no, "settled", it.outcome) },
        ))
    }

    // A round's proof: the seed's hash at once, the seed and the prize it picked once the round is settled.
    route("GET", "games/rounds/{id}/proof") {
        val id = pathId()
        val (code, round) = (rounds.entries.map { it.key to it.value } + settled.flatMap { (c, list) -> list.map { c to it } })
            .firstOrNull { it.second.id == id } ?: throw notFound()
        val game = games.first { it.code == code }
        val open = round.outcome == null
        ok(RoundProofDto.serializer(), RoundProofDto(
            round.id, code, round.no, if (open) "open" else "settled", sha256(round.seed), if (open) null else round.seed,
            nonce = round.no, prizes = game.prizes.map { ProofPrize(it.code, it.count) }, outcome = round.outcome,
            totalBet = round.bets.values.sum(), playerCount = round.bets.size,
            verified = if (open) null else pick(game, round) == round.outcome, algorithm = "SHA-256(tohum:nonce) mod toplam ağırlık",
        ))
    }

    // A bet takes diamonds from the wallet while its round is open, within the game's bounds; a key sent again replays the first answer.
    route("POST", "games/bet") {
        val body = body(BetBody.serializer())
        placed[body.idempotencyKey]?.let { return@route ok(BetResponse.serializer(), it.copy(replayed = true)) }
        val me = account.me
        if (limits[me.id]?.selfExcluded == true) throw ErrorAnswer(403, "USER_BLOCKED_FROM_GAMES", "Blocked from games")
        val (code, round) = rounds.entries.firstOrNull { it.value.id == body.roundId }?.toPair() ?: throw notFound()
        val game = games.first { it.code == code }
        if (!Instant.now().isBefore(round.closesAt)) throw ErrorAnswer(409, "ROUND_CLOSED", "Round closed")
        if (body.amount !in game.minBet..game.maxBet) throw ErrorAnswer(400, "VALIDATION_ERROR", "amount out of range")
        if ((round.bets[me.id] ?: 0L) + body.amount > game.maxBetPerRound) throw ErrorAnswer(400, "ROUND_LIMIT_EXCEEDED", "Round limit")
        if (me.wallet.diamond < body.amount) throw ErrorAnswer(402, "INSUFFICIENT_FUNDS", "Not enough diamonds")
        account.me = me.copy(wallet = me.wallet.copy(diamond = me.wallet.diamond - body.amount))
        round.bets[me.id] = (round.bets[me.id] ?: 0L) + body.amount
        val betId = newId()
        bets.getOrPut(me.id) { mutableListOf() } += GameHistoryItem(betId, round.id, code, body.optionKey, body.amount, "pending", createdAt = Instant.now().toString())
        val answer = BetResponse(newId(), betId, round.id, account.me.wallet.diamond)
        placed[body.idempotencyKey] = answer
        ok(BetResponse.serializer(), answer)
    }

    route("GET", "games/limits") { ok(GameLimitsDto.serializer(), limits[account.me.id] ?: GameLimitsDto()) }

    // A lower limit applies at once; a higher one, or none, waits 24 hours in `pending`.
    route("PUT", "games/limits") {
        val body = body(JsonObject.serializer())
        val current = limits[account.me.id] ?: GameLimitsDto()
        fun wanted(key: String) = (body[key] as? JsonPrimitive)?.longOrNull
        fun tighter(old: Long?, new: Long?) = new != null && (old == null || new < old)
        val bet = wanted("dailyBetLimit")
        val loss = wanted("dailyLossLimit")
        val betNow = body.containsKey("dailyBetLimit") && tighter(current.dailyBetLimit, bet)
        val lossNow = body.containsKey("dailyLossLimit") && tighter(current.dailyLossLimit, loss)
        val later = (body.containsKey("dailyBetLimit") && !betNow && bet != current.dailyBetLimit) ||
            (body.containsKey("dailyLossLimit") && !lossNow && loss != current.dailyLossLimit)
        val updated = current.copy(
            dailyBetLimit = if (betNow) bet else current.dailyBetLimit,
            dailyLossLimit = if (lossNow) loss else current.dailyLossLimit,
            pending = if (later) PendingLimits(
                if (betNow) current.pending?.dailyBetLimit else bet ?: current.dailyBetLimit,
                if (lossNow) current.pending?.dailyLossLimit else loss ?: current.dailyLossLimit,
                Instant.now().plus(24, ChronoUnit.HOURS).toString(),
            ) else current.pending,
        )
        limits[account.me.id] = updated
        ok(GameLimitsDto.serializer(), updated)
    }

    // Days from now, or for good; either way the account is kept out of the games until then.
    route("POST", "games/self-exclusion") {
        val body = body(SelfExclusionBody.serializer())
        val days = body.days
        if (body.permanent != true && (days == null || days <= 0)) throw ErrorAnswer(400, "VALIDATION_ERROR", "days or permanent is required")
        val until = if (body.permanent == true) null else Instant.now().plus(days!!.toLong(), ChronoUnit.DAYS).toString()
        val updated = (limits[account.me.id] ?: GameLimitsDto()).copy(selfExcluded = true, blocked = true, blockedUntil = until)
        limits[account.me.id] = updated
        ok(GameLimitsDto.serializer(), updated)
    }

    // The tree grows a stage each time its water reaches the stage's need (stage x 30); stage 5 is ripe.
    fun LuckyServer.Call.tree(): Tree {
        val detail = rooms[pathId()]?.detail ?: throw notFound()
        return trees.getOrPut(detail.id) { Tree(TlAgacDto(detail.ownerUserId, detail.ownerName, need = 30)) }
    }
    fun Tree.top() = given.entries.sortedByDescending { it.value }.take(3).map { (id, amount) ->
        val me = accounts.getValue(id).me
        TlSulayanDto(id, me.displayName, me.avatarUrl, amount)
    }
    fun Tree.pour(userId: Long, amount: Int) {
        if (tree.ready) throw ErrorAnswer(409, "TARZLAND_READY", "The tree is ready to harvest")
        given[userId] = (given[userId] ?: 0) + amount
        var t = tree.copy(water = tree.water + amount)
        while (!t.ready && t.water >= t.need) {
            t = if (t.stage + 1 >= 5) t.copy(stage = 5, water = t.need, ready = true) else t.copy(stage = t.stage + 1, water = t.water - t.need, need = (t.stage + 1) * 30)
        }
        tree = t
    }
    fun LuckyServer.Call.durum(t: Tree): TlDurumDto {
        val id = account.me.id
        return TlDurumDto(roomId = pathId(), tree = t.tree, top = t.top(),
            me = TlBenDto(drops.getOrPut(id) { 100 }, isOwner = t.tree.ownerId == id, canHarvest = t.tree.ownerId == id && t.tree.ready))
    }

    // The room sees each pour: who, how much, the tree and whether it grew a stage.
    fun LuckyServer.Call.poured(t: Tree, kind: String, amount: Int) {
        val stage = t.tree.stage
        t.pour(account.me.id, amount)
        roomSocket.emit(pathId(), "tarzland.updated", TlGuncellendiEvent.serializer(),
            TlGuncellendiEvent(pathId(), kind, TlKimDto(account.me.id, account.me.displayName), amount, t.tree, t.tree.stage != stage, t.top()))
    }

    route("GET", "rooms/{id}/tarzland") { ok(TlDurumDto.serializer(), durum(tree())) }

    route("POST", "rooms/{id}/tarzland/water") {
        val t = tree()
        val id = account.me.id
        val cost = TlDurumDto().waterCost
        val have = drops.getOrPut(id) { 100 }
        if (have < cost) throw ErrorAnswer(409, "TARZLAND_NO_DROPS", "Not enough drops")
        poured(t, "water", cost)
        drops[id] = have - cost
        ok(TlIslemDto.serializer(), TlIslemDto(t.tree, have - cost, t.top()))
    }

    // The same key twice is one purchase.
    route("POST", "rooms/{id}/tarzland/fertilize") {
        val t = tree()
        val id = account.me.id
        val key = body(TlGubreBody.serializer()).idempotencyKey
        if (key !in t.keys) {
            val price = TlDurumDto().fertilizerPriceDiamond
            val me = account.me
            if (me.wallet.diamond < price) throw ErrorAnswer(402, "INSUFFICIENT_FUNDS", "Not enough diamonds")
            poured(t, "fertilize", TlDurumDto().fertilizerWater)
            account.me = me.copy(wallet = me.wallet.copy(diamond = me.wallet.diamond - price))
            t.keys += key
        }
        ok(TlIslemDto.serializer(), TlIslemDto(t.tree, drops.getOrPut(id) { 100 }, t.top()))
    }

    // The room hears who asks water for its tree.
    route("POST", "rooms/{id}/tarzland/ask") {
        tree()
        roomSocket.emit(pathId(), "tarzland.ask", TlSuIsteEvent.serializer(), TlSuIsteEvent(pathId(), account.me.displayName))
        ok(TarzlandAskDto.serializer(), TarzlandAskDto(true))
    }

    // Only the owner harvests a ripe tree; it then starts its next cycle from stage 1.
    route("POST", "rooms/{id}/tarzland/harvest") {
        val t = tree()
        if (t.tree.ownerId != account.me.id) throw ErrorAnswer(403, "FORBIDDEN", "Only the owner harvests")
        if (!t.tree.ready) throw ErrorAnswer(409, "TARZLAND_NOT_READY", "The tree is not ready")
        val total = t.given.values.sum().toLong()
        t.tree = TlAgacDto(t.tree.ownerId, t.tree.ownerName, need = 30, cycle = t.tree.cycle + 1, harvests = t.tree.harvests + 1)
        t.given.clear()
        ok(TlHasatDto.serializer(), TlHasatDto(t.tree, totalJetons = total, ownerJetons = total / 2))
    }

    // The hub: every tree by growth (stage, then water), the caller's drops and own tree, and the rooms with a tree.
    route("GET", "rooms/tarzland-hub") {
        val id = account.me.id
        fun percent(t: TlAgacDto) = if (t.ready) 100 else if (t.need > 0) t.water * 100 / t.need else 0
        val grown = trees.entries.sortedWith(compareByDescending<Map.Entry<Long, Tree>> { it.value.tree.stage }.thenByDescending { it.value.tree.water })
        val ranking = grown.mapIndexed { i, (roomId, t) ->
            TlSiraDto(i + 1, t.tree.ownerId, t.tree.ownerName, accounts[t.tree.ownerId]?.me?.avatarUrl, t.tree.stage, percent(t.tree), t.tree.ready, roomId)
        }
        val mine = trees.values.firstOrNull { it.tree.ownerId == id }?.tree
        val hubRooms = grown.mapNotNull { (roomId, t) ->
            val detail = rooms[roomId]?.detail ?: return@mapNotNull null
            TlMerkezOdaDto(roomId, detail.title, null, detail.ownerName, null, detail.viewerCount, t.tree.stage, t.tree.water, t.tree.need, t.tree.ready, percent(t.tree))
        }
        val tree = mine?.let { TlMerkezAgacDto(it.stage, it.water, it.need, it.ready, it.harvests, percent(it)) } ?: TlMerkezAgacDto()
        ok(TlMerkezDto.serializer(), TlMerkezDto(ranking = ranking, drops = drops.getOrPut(id) { 100 }, tree = tree, rooms = hubRooms))
    }

    // One okey table per room, opened only while the room is live: four seats, the league and stake sent, maybe private.
    val okeyTables = HashMap<Long, OkeyTableView>()
    val okeyHands = HashMap<Long, OkeyHand>()
    var lastTableId = 0L
    fun LuckyServer.Call.liveRoom() = rooms[pathId()]?.detail ?: throw notFound()
    route("POST", "rooms/{id}/okey") {
        val room = liveRoom()
        if (room.currentSessionId == null) throw ErrorAnswer(409, "ROOM_NOT_LIVE", "The room is not live")
        if (room.id in okeyTables) throw ErrorAnswer(409, "OKEY_TABLE_EXISTS", "A table is already open")
        val body = body(JsonObject.serializer())
        val stake = (body["stake"] as? JsonPrimitive)?.longOrNull ?: 0L
        val table = OkeyTableView(
            id = ++lastTableId, roomId = room.id, version = 1, seats = (0..3).map { OkeySeatView(seatNo = it) }, stake = stake,
            league = (body["league"] as? JsonPrimitive)?.contentOrNull, practice = stake == 0L,
            davetli = (body["private"] as? JsonPrimitive)?.booleanOrNull == true,
        )
        okeyTables[room.id] = table
        // An open table is announced in the other live rooms (okey.announced): its room, owner, league and stake.
        if (!table.davetli) rooms.values.map { it.detail }.filter { it.id != room.id && it.currentSessionId != null }.forEach {
            roomSocket.emit(it.id, "okey.announced", OkeyAnnouncedEvent.serializer(), OkeyAnnouncedEvent(it.id, room.id, room.title, account.me.displayName, table.league, stake))
        }
        ok(OkeyStateDto.serializer(), OkeyStateDto(table))
    }
    // A free seat takes the caller, once per table; each change raises the table's version.
    route("POST", "rooms/{id}/okey/seat") {
        val room = liveRoom()
        val table = okeyTables[room.id] ?: throw ErrorAnswer(404, "OKEY_NO_TABLE", "No table is open")
        val seatNo = body(OkeySeatBody.serializer()).seat
        val me = account.me
        if (table.seats.any { it.userId == me.id }) throw ErrorAnswer(409, "OKEY_ALREADY_SEATED", "Already seated")
        val seat = table.seats.firstOrNull { it.seatNo == seatNo } ?: throw notFound()
        if (seat.userId != null || seat.isBot) throw ErrorAnswer(409, "OKEY_SEAT_TAKEN", "The seat is taken")
        val seated = table.copy(version = table.version + 1, seats = table.seats.map {
            if (it.seatNo == seatNo) it.copy(userId = me.id, name = me.displayName, avatarUrl = me.avatarUrl) else it
        })
        okeyTables[room.id] = seated
        ok(OkeyStateDto.serializer(), OkeyStateDto(seated))
    }
    route("DELETE", "rooms/{id}/okey") {
        okeyTables.remove(liveRoom().id) ?: throw ErrorAnswer(404, "OKEY_NO_TABLE", "No table is open")
        okeyHands.remove(pathId())
        ok(OkResponse.serializer(), OkResponse(true))
    }
    // A hand: tiles 0..103 (two of each colour and number) and the two false jokers 104 and 105, shuffled; the seated
    // players get 14 each and the first one 15, who opens by discarding; each turn draws (from the pile or the
    // previous player's discards) and discards; a finishing discard ends the hand with that player as its winner.
    fun LuckyServer.Call.myTable(): Pair<OkeyTableView, OkeySeatView> {
        val table = okeyTables[liveRoom().id] ?: throw ErrorAnswer(404, "OKEY_NO_TABLE", "No table is open")
        val seat = table.seats.firstOrNull { it.userId == account.me.id } ?: throw ErrorAnswer(409, "OKEY_NOT_SEATED", "Not seated")
        return table to seat
    }
    fun LuckyServer.Call.myTurn(phase: String): Pair<OkeyTableView, OkeySeatView> {
        val (table, seat) = myTable()
        if (table.status != "playing" || table.turn != seat.seatNo) throw ErrorAnswer(409, "OKEY_NOT_YOUR_TURN", "Not your turn")
        if (table.phase != phase) throw ErrorAnswer(409, "OKEY_WRONG_PHASE", "Wrong phase")
        return table to seat
    }
    fun OkeyTableView.counted(hand: OkeyHand, change: OkeyTableView.() -> OkeyTableView) = change().let { t ->
        t.copy(version = version + 1, pileCount = hand.pile.size, seats = t.seats.map { it.copy(tileCount = hand.racks[it.userId]?.size ?: 0) },
            serverNow = System.currentTimeMillis())
    }
    // A turn lasts 30 s from its start (the table's deadline, on the server's clock); nothing plays it when it runs out.
    fun turnDeadline() = System.currentTimeMillis() + 30_000
    fun LuckyServer.Call.okeyState(table: OkeyTableView) =
        ok(OkeyStateDto.serializer(), OkeyStateDto(table, okeyHands[table.roomId]?.racks?.get(account.me.id)))
    route("POST", "rooms/{id}/okey/start") {
        val table = okeyTables[liveRoom().id] ?: throw ErrorAnswer(404, "OKEY_NO_TABLE", "No table is open")
        if (table.status == "playing") throw ErrorAnswer(409, "OKEY_ALREADY_PLAYING", "Already playing")
        val players = table.seats.filter { it.userId != null }
        if (players.isEmpty()) throw ErrorAnswer(409, "OKEY_NO_PLAYERS", "Nobody is seated")
        if (table.stake > 0 && players.size < 4) throw ErrorAnswer(409, "OKEY_NEED_FOUR", "A staked table needs four")
        val tiles = (0..105).shuffled().toMutableList()
        val indicator = tiles.first { it < 104 }.also { tiles.remove(it) }
        val hand = OkeyHand(tiles, players.associate { it.userId!! to MutableList(14) { tiles.removeAt(tiles.lastIndex) } })
        hand.racks.getValue(players.first().userId!!) += tiles.removeAt(tiles.lastIndex)
        okeyHands[table.roomId] = hand
        val started = table.counted(hand) {
            copy(status = "playing", handNo = handNo + 1, indicator = indicator, turn = players.first().seatNo, phase = "discard", deadline = turnDeadline(),
                okey = OkeyColorNum(listOf("r", "y", "b", "k")[indicator / 26], (indicator % 13 + 1) % 13 + 1),
                discards = seats.map { emptyList() }, lastFinish = null)
        }
        okeyTables[table.roomId] = started
        okeyState(started)
    }
    route("GET", "rooms/{id}/okey") { okeyTables[liveRoom().id]?.let { okeyState(it) } ?: ok(OkeyStateDto.serializer(), OkeyStateDto()) }
    route("POST", "rooms/{id}/okey/draw") {
        val (table, seat) = myTurn("draw")
        val hand = okeyHands.getValue(table.roomId)
        val players = table.seats.filter { it.userId != null }
        val previous = players[(players.indexOf(seat) + players.size - 1) % players.size].seatNo
        val from = body(OkeyDrawBody.serializer()).from
        val pile = table.discardsAt(previous)
        val tile = if (from == "pile") hand.pile.removeLastOrNull() else pile.lastOrNull()
        tile ?: throw ErrorAnswer(409, "OKEY_EMPTY", "Nothing to draw")
        hand.racks.getValue(seat.userId!!) += tile
        val drawn = table.counted(hand) {
            copy(phase = "discard", discards = if (from == "pile") discards else discards.mapIndexed { i, d -> if (i == previous) d.dropLast(1) else d })
        }
        okeyTables[table.roomId] = drawn
        okeyState(drawn)
    }
    route("POST", "rooms/{id}/okey/discard") {
        val (table, seat) = myTurn("discard")
        val hand = okeyHands.getValue(table.roomId)
        val body = body(OkeyDiscardBody.serializer())
        val rack = hand.racks.getValue(seat.userId!!)
        if (!rack.remove(body.tileId)) throw ErrorAnswer(409, "OKEY_TILE_NOT_IN_RACK", "The tile is not in the rack")
        val players = table.seats.filter { it.userId != null }
        val next = players[(players.indexOf(seat) + 1) % players.size].seatNo
        val discarded = table.counted(hand) {
            val piles = discards.mapIndexed { i, d -> if (i == seat.seatNo) d + body.tileId else d }
            if (body.finish) copy(status = "finished", phase = null, turn = null, deadline = null, discards = piles,
                lastFinish = OkeyLastFinish(seat.seatNo, rack = rack.toList(), finishTile = body.tileId))
            else copy(turn = next, phase = "draw", deadline = turnDeadline(), discards = piles)
        }
        okeyTables[table.roomId] = discarded
        okeyState(discarded)
    }

    // The salon lists the public tables of the league asked for (all leagues when none is).
    route("GET", "okey/salon") {
        val league = query("league")
        val tables = okeyTables.values.filter { !it.davetli && (league == null || it.league == league) }.map { t ->
            val room = rooms.getValue(t.roomId).detail
            val seats = t.seats.map { OkeySalonSeat(it.seatNo, it.userId, it.name.orEmpty(), it.avatarUrl, it.isBot) }
            OkeySalonTable(t.id, t.roomId, room.title, room.coverUrl, room.ownerUserId, room.ownerName, null, t.league ?: "cirak", t.stake, t.status,
                seats.count { it.userId != null }, seats.count { it.userId == null && !it.isBot }, seats)
        }
        ok(OkeySalonDto.serializer(), OkeySalonDto(tables))
    }

    // Special IDs 1000-1011, rented for 30 days for diamonds; a key seen before rents nothing again.
    val rented = HashMap<Int, Pair<Long, Instant>>()
    val rentalKeys = mutableSetOf<String>()
    val idPrice = 5000L
    fun LuckyServer.Call.idStore(): TelraTraStoreDto {
        val me = account.me.id
        val now = Instant.now()
        rented.entries.removeAll { it.value.second.isBefore(now) }
        val items = (1000..1011).map { n ->
            val owner = rented[n]
            val state = if (owner == null) "free" else if (owner.first == me) "mine" else "taken"
            TelraTraItem(n, state, owner?.second?.toString(), owner?.let { accounts[it.first]?.me?.displayName })
        }
        val mine = rented.entries.firstOrNull { it.value.first == me }
        return TelraTraStoreDto(items, 30, idPrice, null, mine?.key, mine?.value?.second?.toString())
    }
    route("GET", "store/special-ids") { ok(TelraTraStoreDto.serializer(), idStore()) }
    route("POST", "store/special-ids/buy") {
        val body = body(TelraTraBuyBody.serializer())
        if (body.idempotencyKey !in rentalKeys) {
            if (body.number !in 1000..1011) throw notFound()
            val owner = rented[body.number]
            if (owner != null && owner.first != account.me.id) throw ErrorAnswer(409, "ID_TAKEN", "This ID is rented")
            val me = account.me
            if (me.wallet.diamond < idPrice) throw ErrorAnswer(402, "INSUFFICIENT_FUNDS", "Not enough diamonds")
            account.me = me.copy(wallet = me.wallet.copy(diamond = me.wallet.diamond - idPrice))
            rented[body.number] = me.id to (owner?.second ?: Instant.now()).plus(30, ChronoUnit.DAYS)
            rentalKeys += body.idempotencyKey
        }
        ok(TelraTraStoreDto.serializer(), idStore())
    }

    // A room's rocket: the diamonds sent in the room today fill six levels, each at its own sum.
    val rocketLevels = rocketLevelSums
    route("GET", "rooms/{id}/rocket") {
        val room = rooms[pathId()]?.detail ?: throw notFound()
        val points = roomCore.senders[room.id].orEmpty().values.sum()
        val levels = rocketLevels.mapIndexed { i, sum -> RocketLevelDto(i + 1, sum) }
        ok(RocketStateDto.serializer(), RocketStateDto(room.id, java.time.LocalDate.now().toString(), points,
            levels.count { it.points <= points }, levels.size, levels.firstOrNull { it.points > points }, levels, serverTime = Instant.now().toString()))
    }
    // A die rolled in a room: its value reaches every socket in the room as "room.dice".
    route("POST", "rooms/{id}/dice") {
        val room = rooms[pathId()]?.detail ?: throw notFound()
        val value = (1..6).random()
        roomSocket.emit(room.id, "room.dice", RoomDiceEvent.serializer(), RoomDiceEvent(room.id, account.me.id, account.me.displayName, value))
        ok(DiceDto.serializer(), DiceDto(value))
    }

    // The square (meydan) is the live room in Town mode with the most viewers, its count those viewers; the TaRZLand
    // room is another live room, the one whose tree is furthest grown.
    route("GET", "rooms/meydan") {
        val live = rooms.values.filter { it.detail.currentSessionId != null }
        val square = live.filter { it.detail.mode == "tarznoka" }.maxByOrNull { it.detail.viewerCount }?.detail
        val land = live.filter { it.detail.id in trees && it.detail.id != square?.id }.maxByOrNull { trees.getValue(it.detail.id).tree.stage }?.detail
        ok(MeydanDto.serializer(), MeydanDto(square?.id, land?.id, land?.viewerCount ?: 0, square?.viewerCount ?: 0))
    }

    // The planet: the other users, of the gender asked for (any when none is), online while they hold a session.
    route("GET", "discover/planet") {
        val gender = query("gender")
        val limit = query("limit")?.toIntOrNull() ?: 36
        val online = sessions.filter { it.accessToken != null }.map { it.accountId }.toSet()
        // A user's live room is the own room with a session running; the room a user is in is the one whose channel
        // holds the user's socket.
        val live = rooms.values.filter { it.detail.currentSessionId != null }
        // A user's compatibility is the share of my interests that the user shares, in percent.
        val mine = account.me.interests.toSet()
        val users = accounts.values.map { it.me }.filter { it.id != account.me.id && (gender == null || it.gender == gender) }.take(limit).map {
            val common = it.interests.filter { interest -> interest in mine }
            PlanetUserDto(it.id, it.publicUid, it.displayName, it.avatarUrl, it.gender, userLevel = it.userLevel, isHost = it.isHost,
                presence = if (it.id in online) "online" else "offline", interests = it.interests, commonInterests = common,
                compatibility = if (mine.isEmpty()) 0 else common.size * 100 / mine.size,
                liveRoomId = live.firstOrNull { r -> r.detail.ownerUserId == it.id }?.detail?.id,
                inRoomId = rooms.keys.firstOrNull { r -> it.id in roomSocket.viewerIds(r) })
        }
        ok(PlanetResponse.serializer(), PlanetResponse(users))
    }
}

/** A dealt okey hand: the pile left to draw from and each player's rack. */
class OkeyHand(val pile: MutableList<Int>, val racks: Map<Long, MutableList<Int>>)
