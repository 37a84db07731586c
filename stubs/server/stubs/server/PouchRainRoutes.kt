/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: a room's pouch rains. A rain falls
 * when the room's rocket reaches a level (gifts/send): ten pouches that share a tenth of the level's sum, open for 20
 * seconds. A pouch opens once, a user opens at most perUserCap of them, and what it holds goes to the opener's
 * diamonds. Each rain and each opened pouch is pushed to the room's sockets ("pouch.rain", "pouch.claimed"), and each
 * rain's level to the other live rooms ("rocket.announced"); the room itself sees its rocket burst ("rocket.exploded").
 */
package stubs.server

import com.pelvalin.app.data.net.PouchClaimBody
import com.pelvalin.app.data.net.PouchClaimResult
import com.pelvalin.app.data.net.PouchClaimedEvent
import com.pelvalin.app.data.net.PouchRainDto
import com.pelvalin.app.data.net.PouchRainEvent
import com.pelvalin.app.data.net.PouchRainsResponse
import com.pelvalin.app.data.net.RocketAnnouncedEvent
import com.pelvalin.app.data.net.RocketExplodedEvent
import java.time.Instant
import java.util.WeakHashMap

/** The sums of diamonds sent in a room that take its rocket to each level, from level 1 (the rocket route reads them too). */
internal val rocketLevelSums = listOf(1_000L, 5_000L, 20_000L, 50_000L, 100_000L, 200_000L)

/** One rain of room [roomId]: what each pouch holds, and who opened which. */
internal class PouchRain(val roomId: Long, val dto: PouchRainDto, val amounts: List<Long>) {
    val openedBy = LinkedHashMap<Int, Long>()
    fun falling(now: Instant) = Instant.parse(dto.endsAt).isAfter(now)
}

private val rains = WeakHashMap<LuckyServer, MutableList<PouchRain>>()

internal val LuckyServer.pouchRains: MutableList<PouchRain> get() = synchronized(rains) { rains.getOrPut(this) { mutableListOf() } }

/** Gifts took room [roomId]'s rocket from [before] to [after] diamonds: each level reached starts a rain. */
internal fun LuckyServer.rocketRains(roomId: Long, before: Long, after: Long) = rocketLevelSums.forEachIndexed { i, sum ->
    if (before < sum && after >= sum) {
        val start = Instant.now()
        val total = sum / 10
        val dto = PouchRainDto(newId(), total, 10, 3, start.toString(), start.plusSeconds(20).toString(), start.toString(), i + 1)
        pouchRains += PouchRain(roomId, dto, List(10) { total / 10 + if (it < total % 10) 1 else 0 })
        roomSocket.emit(roomId, "pouch.rain", PouchRainEvent.serializer(), PouchRainEvent(roomId, dto.rainId, total, 10,
            dto.perUserCap, dto.startsAt, dto.endsAt, dto.serverTime, dto.rocketLevel))
        // The rocket bursts over the room (rocket.exploded): its level, the points that took it there, its rain, and the
        // seed its fireworks are spread by.
        roomSocket.emit(roomId, "rocket.exploded", RocketExplodedEvent.serializer(), RocketExplodedEvent(roomId, i + 1, rocketLevelSums.size,
            after, rocketLevelSums.getOrNull(i + 1), seed = (dto.rainId % 1000).toInt(), serverTime = dto.serverTime, rainTotal = total))
        // The level is announced in the other live rooms (rocket.announced): the room, its level and its rain.
        val source = rooms[roomId]?.detail
        rooms.values.map { it.detail }.filter { it.id != roomId && it.currentSessionId != null }.forEach {
            roomSocket.emit(it.id, "rocket.announced", RocketAnnouncedEvent.serializer(), RocketAnnouncedEvent(it.id, roomId,
                source?.publicRoomId, source?.title.orEmpty(), i + 1, rainTotal = total, rainStartsAt = dto.startsAt, ownerName = source?.ownerName.orEmpty()))
        }
    }
}

internal fun LuckyServer.pouchRainRoutes() {
    // The room's rains still falling, each with its opened pouches and how many of them I opened.
    route("GET", "rooms/{id}/pouch-rains") {
        val now = Instant.now()
        val me = account.me.id
        ok(PouchRainsResponse.serializer(), PouchRainsResponse(pouchRains.filter { it.roomId == pathId() && it.falling(now) }.map { r ->
            r.dto.copy(serverTime = now.toString(), open = r.openedBy.keys.toList(), mine = r.openedBy.values.count { it == me })
        }))
    }

    route("POST", "rooms/{id}/pouch-rains/{rainId}/claim") {
        val idx = body(PouchClaimBody.serializer()).idx
        val rain = pouchRains.firstOrNull { it.roomId == pathId() && it.dto.rainId == pathId("rainId") } ?: throw notFound()
        val me = account
        val mine = rain.openedBy.values.count { it == me.me.id }
        when {
            !rain.falling(Instant.now()) -> throw ErrorAnswer(409, "POUCH_RAIN_ENDED", "The rain is over")
            idx !in rain.amounts.indices -> throw ErrorAnswer(400, "VALIDATION_ERROR", "No pouch $idx")
            idx in rain.openedBy -> throw ErrorAnswer(409, "POUCH_TAKEN", "Pouch $idx is open")
            mine >= rain.dto.perUserCap -> throw ErrorAnswer(409, "POUCH_LIMIT", "At most ${rain.dto.perUserCap} pouches a rain")
        }
        rain.openedBy[idx] = me.me.id
        val amount = rain.amounts[idx]
        me.me = me.me.copy(wallet = me.me.wallet.copy(diamond = me.me.wallet.diamond + amount))
        roomSocket.emit(rain.roomId, "pouch.claimed", PouchClaimedEvent.serializer(), PouchClaimedEvent(rain.roomId,
            rain.dto.rainId, idx, me.me.id, me.me.displayName, amount, rain.amounts.size - rain.openedBy.size))
        ok(PouchClaimResult.serializer(), PouchClaimResult(amount, mine + 1, rain.dto.perUserCap))
    }
}
