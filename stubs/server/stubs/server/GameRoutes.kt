/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: the room-extras
 * routes (P4) — user and room search, and the lucky games' responsible-play limits and
 * self-exclusion, kept per account.
 */
package stubs.server

import com.pelvalin.app.data.net.GameLimitsDto
import com.pelvalin.app.data.net.PendingLimits
import com.pelvalin.app.data.net.SearchResponse
import com.pelvalin.app.data.net.SearchRoomDto
import com.pelvalin.app.data.net.SearchUserDto
import com.pelvalin.app.data.net.SelfExclusionBody
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.time.Instant
import java.time.temporal.ChronoUnit

internal fun LuckyServer.gameRoutes() {
    val limits = HashMap<Long, GameLimitsDto>()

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
}
