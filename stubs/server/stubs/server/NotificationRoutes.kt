/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: the user's
 * notifications (`me/notifications`, `me/notifications/read`), made from what the other routes
 * remember: each follower of the user gives one "follow" notification, read once the user marked it; a live room
 * that invited the user gives a "room_invite" (the invites group), read once marked as well.
 */
package stubs.server

import com.pelvalin.app.data.net.MarkReadBody
import com.pelvalin.app.data.net.MarkReadResponse
import com.pelvalin.app.data.net.NotificationActor
import com.pelvalin.app.data.net.NotificationDto
import com.pelvalin.app.data.net.NotificationsResponse
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Newest room first: a "room_invite" from each live room that invited [userId], its id the room's; read once in [read]. */
private fun LuckyServer.invitesOf(userId: Long, read: Set<Long>): List<NotificationDto> =
    roomCore.invited.filterValues { userId in it }.keys.mapNotNull { rooms[it]?.detail }.filter { it.status == "live" }.reversed().map { room ->
        val host = accounts.getValue(room.ownerUserId).me
        NotificationDto(id = room.id, kind = "room_invite", actor = NotificationActor(host.id, host.displayName, host.avatarUrl),
            payload = JsonObject(mapOf("roomId" to JsonPrimitive(room.id))), read = room.id in read)
    }

internal fun LuckyServer.notificationRoutes(social: SocialState) {
    /** user id → ids of the notifications the user marked read. */
    val read = mutableMapOf<Long, MutableSet<Long>>()

    /** Newest first; a follow notification's id is the follower's id. */
    fun notificationsOf(userId: Long): List<NotificationDto> =
        social.followers[userId].orEmpty().entries.reversed().map { (follower, since) ->
            val me = accounts.getValue(follower).me
            NotificationDto(
                id = follower, kind = "follow", actor = NotificationActor(follower, me.displayName, me.avatarUrl),
                createdAt = since, updatedAt = since, read = follower in read[userId].orEmpty(),
            )
        }

    route("GET", "me/notifications") {
        val limit = query("limit")?.toIntOrNull() ?: 50
        // The invites are the live rooms whose followers' invite (rooms/{id}/invite-followers) reached the user;
        // the rest are follows.
        val all = if (query("group") == "invites") invitesOf(account.me.id, read[account.me.id].orEmpty()) else notificationsOf(account.me.id)
        ok(NotificationsResponse.serializer(), NotificationsResponse(all.take(limit), null, all.count { !it.read }))
    }

    // Marks the follows and the invites it names (all of them without ids).
    route("POST", "me/notifications/read") {
        val marked = read.getOrPut(account.me.id) { mutableSetOf() }
        val mine = notificationsOf(account.me.id) + invitesOf(account.me.id, marked)
        val ids = body(MarkReadBody.serializer()).ids ?: mine.map { it.id }
        val updated = mine.count { it.id in ids && marked.add(it.id) }
        ok(MarkReadResponse.serializer(), MarkReadResponse(updated, mine.count { it.id !in marked }))
    }
}
