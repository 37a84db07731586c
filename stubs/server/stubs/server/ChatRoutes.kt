/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: direct messages
 * (`dm/...`: conversations between two accounts and their messages (each refused where the receiver's DM policy shuts
 * the sender out) and read marks, which go to both members' sockets as `dm.message` and `dm.read`, and voice calls, whose
 * signals go there as `dm.call`, their minutes paid by the caller; a blurred image each other member unlocks for
 * diamonds; each member's mute and clearing of a conversation, and the unread total) and the
 * system messages (`me/system-messages`), which are the admin's broadcasts as each other account gets them.
 */
package stubs.server

import com.pelvalin.app.data.net.AdminDmContextBody
import com.pelvalin.app.data.net.AdminDmContextDto
import com.pelvalin.app.data.net.AdminDmKisi
import com.pelvalin.app.data.net.AdminDmMesaj
import com.pelvalin.app.data.net.CallAnswerBody
import com.pelvalin.app.data.net.CallPingDto
import com.pelvalin.app.data.net.DmCallEvent
import com.pelvalin.app.data.net.DmCallResult
import com.pelvalin.app.data.net.DmClearDto
import com.pelvalin.app.data.net.DmConversation
import com.pelvalin.app.data.net.DmConversationsResponse
import com.pelvalin.app.data.net.DmMessage
import com.pelvalin.app.data.net.DmMessageEvent
import com.pelvalin.app.data.net.DmMessagesResponse
import com.pelvalin.app.data.net.DmMuteBody
import com.pelvalin.app.data.net.DmMuteDto
import com.pelvalin.app.data.net.DmPartner
import com.pelvalin.app.data.net.DmReadBody
import com.pelvalin.app.data.net.DmReadEvent
import com.pelvalin.app.data.net.DmReadResponse
import com.pelvalin.app.data.net.DmUnreadDto
import com.pelvalin.app.data.net.OkDto
import com.pelvalin.app.data.net.RtcCredentialsDto
import com.pelvalin.app.data.net.AnalizKisi
import com.pelvalin.app.data.net.PanoKisilerDto
import com.pelvalin.app.data.net.SendDmBody
import com.pelvalin.app.data.net.SendDmResponse
import com.pelvalin.app.data.net.StartConversationBody
import com.pelvalin.app.data.net.SystemMessageDto
import com.pelvalin.app.data.net.SystemMessagesResponse
import com.pelvalin.app.data.net.SystemReadBody
import com.pelvalin.app.data.net.SystemReadResponse
import java.time.Duration
import java.time.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Diamonds a blurred image of a DM costs the partner to see. */
private const val DM_IMAGE_PRICE = 20

internal fun LuckyServer.chatRoutes() {
    /** conversation id → the ids of its two members. */
    val conversations = LinkedHashMap<Long, Set<Long>>()
    val messages = mutableListOf<DmMessage>()
    /** (conversation id, user id) → the newest message id that user read there. */
    val readMarks = mutableMapOf<Pair<Long, Long>, Long>()
    /** user id → the newest system message id the user saw. */
    val systemSeen = mutableMapOf<Long, Long>()
    /** A conversation's voice call: who rang, the partner's price a minute, since when it is answered, and the minutes paid. */
    class DmCall(val callerId: Long, val price: Int, var answeredAt: Instant? = null, var paidMinutes: Int = 0)
    val calls = mutableMapOf<Long, DmCall>()
    /** (message id, user id) of each blurred image unlocked; (conversation id, user id) muted, and cleared up to a message id. */
    val unlocked = mutableSetOf<Pair<Long, Long>>()
    val muted = mutableSetOf<Pair<Long, Long>>()
    val clearedUpTo = mutableMapOf<Pair<Long, Long>, Long>()

    /** [message] as [userId] sees it: another's blurred image stays locked until unlocked. */
    fun seenBy(message: DmMessage, userId: Long): DmMessage =
        if (!message.imageBlurred || message.senderId == userId || (message.id to userId) in unlocked) message
        else message.copy(imageUrl = null, imageLocked = true, unlockPriceDiamond = DM_IMAGE_PRICE)

    /** The messages of conversation [id] that [userId] has not cleared, as that user sees them. */
    fun messagesOf(id: Long, userId: Long): List<DmMessage> {
        val cleared = clearedUpTo[id to userId] ?: 0L
        return messages.filter { it.conversationId == id && it.id > cleared }.map { seenBy(it, userId) }
    }

    fun LuckyServer.Call.myConversation(): Long {
        val id = pathId()
        if (account.me.id !in conversations[id].orEmpty()) throw notFound()
        return id
    }

    /** The conversation as [userId] sees it: the other member is the partner. */
    fun view(id: Long, userId: Long): DmConversation {
        val partner = accounts.getValue(conversations.getValue(id).first { it != userId }).me
        val read = readMarks[id to userId] ?: 0L
        val own = messagesOf(id, userId)
        val callPrice = accountState.earn[partner.id]?.callPrice?.takeIf { partner.isHost }
        return DmConversation(
            id, DmPartner(partner.id, partner.displayName, partner.avatarUrl, partner.isHost, callPriceDiamond = callPrice),
            own.lastOrNull(), own.count { it.senderId != userId && it.id > read }, (id to userId) in muted,
        )
    }

    // Staff read a reported message's conversation (the admin's DM review, while it is on); the reason goes to the log.
    route("POST", "admin/dm/messages/{id}/context") {
        staff("admin")
        if (!admin.dmReview) throw ErrorAnswer(409, "DM_REVIEW_OFF", "DM review is off")
        val reason = body(AdminDmContextBody.serializer()).reason.trim()
        if (reason.length < 5) throw ErrorAnswer(400, "VALIDATION_ERROR", "reason too short")
        val message = messages.firstOrNull { it.id == pathId() } ?: throw notFound()
        accounts[message.senderId]?.let { logAction("dm.review", it, JsonObject(mapOf("reason" to JsonPrimitive(reason)))) }
        val users = conversations.getValue(message.conversationId).mapNotNull { accounts[it]?.me }
            .map { AdminDmKisi(it.id, it.displayName, it.avatarUrl, it.publicUid.toString()) }
        val items = messages.filter { it.conversationId == message.conversationId }.map { AdminDmMesaj(it.id, it.senderId, it.body, it.imageUrl, it.createdAt) }
        ok(AdminDmContextDto.serializer(), AdminDmContextDto(users, items))
    }

    // Who wrote private messages today and how many (the dashboard's sheet).
    route("GET", "admin/dashboard/dm-senders") {
        staff("admin")
        val today = Instant.now().toString().take(10)
        val counts = messages.filter { it.createdAt.startsWith(today) }.groupingBy { it.senderId }.eachCount()
        val items = counts.entries.sortedByDescending { it.value }.take(query("limit")?.toIntOrNull() ?: 200)
            .mapNotNull { (id, n) -> accounts[id]?.me?.let { AnalizKisi(it.id, it.publicUid.toString(), it.displayName, count = n.toLong()) } }
        ok(PanoKisilerDto.serializer(), PanoKisilerDto(items))
    }

    // Opens the conversation with the user, or the one the two already have.
    route("POST", "dm/conversations") {
        val me = account.me.id
        val other = body(StartConversationBody.serializer()).userId
        if (other == me || other !in accounts) throw notFound()
        // The DM policy that sending obeys: one the receiver shuts out opens no conversation.
        if (!dmAllowed(me, other)) throw ErrorAnswer(403, "DM_NOT_ALLOWED", "The receiver takes no messages from you")
        val id = conversations.entries.firstOrNull { it.value == setOf(me, other) }?.key
            ?: newId().also { conversations[it] = setOf(me, other) }
        ok(DmConversation.serializer(), view(id, me))
    }

    // Newest activity first; one the caller cleared (deleted from the list) comes back with its next message.
    route("GET", "dm/conversations") {
        val me = account.me.id
        val mine = conversations.filterValues { me in it }.keys.filter { (it to me) !in clearedUpTo || messagesOf(it, me).isNotEmpty() }.map { view(it, me) }
            .sortedByDescending { it.lastMessage?.id ?: it.id }
        ok(DmConversationsResponse.serializer(), DmConversationsResponse(mine.take(query("limit")?.toIntOrNull() ?: 50)))
    }

    route("GET", "dm/conversations/{id}") { ok(DmConversation.serializer(), view(myConversation(), account.me.id)) }

    // A page of the newest messages before beforeId, oldest first; nextBeforeId names the page before it.
    route("GET", "dm/conversations/{id}/messages") {
        val id = myConversation()
        val beforeId = query("beforeId")?.toLongOrNull()
        val limit = query("limit")?.toIntOrNull() ?: 50
        val older = messagesOf(id, account.me.id).filter { beforeId == null || it.id < beforeId }
        val items = older.takeLast(limit)
        ok(DmMessagesResponse.serializer(), DmMessagesResponse(items, items.firstOrNull()?.id?.takeIf { older.size > limit }))
    }

    // A message sent again with the same clientId is answered with the stored one, marked replayed.
    route("POST", "dm/conversations/{id}/messages") {
        val id = myConversation()
        val body = body(SendDmBody.serializer())
        val me = account.me.id
        val earlier = messages.firstOrNull { it.conversationId == id && it.senderId == me && it.clientId == body.clientId }
        if (earlier != null) return@route ok(SendDmResponse.serializer(), SendDmResponse(earlier, replayed = true))
        if (!dmAllowed(me, conversations.getValue(id).first { it != me })) throw ErrorAnswer(403, "DM_NOT_ALLOWED", "The receiver takes no messages from you")
        if (body.body.isNullOrBlank() && body.imageUrl == null && body.audioUrl == null) {
            throw ErrorAnswer(400, "VALIDATION_ERROR", "body is required")
        }
        val message = DmMessage(
            newId(), id, me, body.body, body.imageUrl, body.audioUrl, body.audioSeconds,
            body.imageBlurred ?: false, body.imagePreviewUrl, clientId = body.clientId, createdAt = now(),
        )
        messages += message
        for (member in conversations.getValue(id)) roomSocket.emitToAccount(member, "dm.message", DmMessageEvent.serializer(), DmMessageEvent(id, seenBy(message, member)))
        ok(SendDmResponse.serializer(), SendDmResponse(message))
    }

    // The partner pays the image's price once; the sender and an unlocked image answer it as it is.
    route("POST", "dm/messages/{id}/unlock") {
        val me = account.me
        val message = messages.firstOrNull { it.id == pathId() && me.id in conversations[it.conversationId].orEmpty() } ?: throw notFound()
        if (seenBy(message, me.id).imageLocked) {
            if (me.wallet.diamond < DM_IMAGE_PRICE) throw ErrorAnswer(402, "INSUFFICIENT_FUNDS", "Not enough diamonds")
            giveDiamonds(me.id, -DM_IMAGE_PRICE.toLong())
            unlocked += message.id to me.id
        }
        ok(DmMessage.serializer(), message)
    }

    // Clearing hides the messages so far from the caller only; muting is the caller's too.
    route("POST", "dm/conversations/{id}/clear") {
        val id = myConversation()
        clearedUpTo[id to account.me.id] = messages.lastOrNull { it.conversationId == id }?.id ?: 0L
        ok(DmClearDto.serializer(), DmClearDto(true))
    }

    route("POST", "dm/conversations/{id}/mute") {
        val key = myConversation() to account.me.id
        if (body(DmMuteBody.serializer()).muted) muted += key else muted -= key
        ok(DmMuteDto.serializer(), DmMuteDto(key in muted))
    }

    // The unread messages of all the caller's conversations.
    route("GET", "dm/unread-count") {
        val me = account.me.id
        ok(DmUnreadDto.serializer(), DmUnreadDto(conversations.filterValues { me in it }.keys.sumOf { view(it, me).unreadCount }))
    }

    // The read mark only moves forward; both members' sockets hear it.
    route("POST", "dm/conversations/{id}/read") {
        val key = myConversation() to account.me.id
        readMarks[key] = maxOf(readMarks[key] ?: 0L, body(DmReadBody.serializer()).messageId)
        for (member in conversations.getValue(key.first)) roomSocket.emitToAccount(member, "dm.read", DmReadEvent.serializer(), DmReadEvent(key.first, key.second, readMarks.getValue(key)))
        ok(DmReadResponse.serializer(), DmReadResponse(readMarks.getValue(key)))
    }

    // The voice channel of a call: a stub one, with no voice server to join.
    fun rtc(id: Long, userId: Long) = RtcCredentialsDto(newToken(), "dm-$id", userId)

    /**
     * Pushes the call's [signal] from [from] as `dm.call` to the sockets of both members, as the server does with the
     * conversation's events (the app skips its own read marks and a ring while it is calling, and a decline clears the
     * decliner's ringing call too), with the [reason] an end has.
     */
    fun signal(id: Long, from: Long, signal: String, reason: String? = null) {
        val me = accounts.getValue(from).me
        for (member in conversations.getValue(id)) roomSocket.emitToAccount(member, "dm.call", DmCallEvent.serializer(),
            DmCallEvent(id, signal, me.id, me.displayName, me.avatarUrl, "dm-$id", reason))
    }

    // Rings the partner; a host's price for the first minute must be in the caller's diamonds.
    route("POST", "dm/conversations/{id}/call") {
        val id = myConversation()
        val me = account.me
        if (id in calls) throw ErrorAnswer(409, "CALL_BUSY", "A call is already on")
        val price = view(id, me.id).partner.callPriceDiamond ?: 0
        if (me.wallet.diamond < price) throw ErrorAnswer(402, "INSUFFICIENT_FUNDS", "Not enough diamonds")
        calls[id] = DmCall(me.id, price)
        signal(id, me.id, "ring")
        ok(DmCallResult.serializer(), DmCallResult(id, rtc(id, me.id), price))
    }

    // The partner takes the ringing call, or turns it down (no channel then).
    route("POST", "dm/conversations/{id}/call/answer") {
        val id = myConversation()
        val call = calls[id]?.takeIf { it.callerId != account.me.id && it.answeredAt == null }
            ?: throw ErrorAnswer(409, "NO_INCOMING_CALL", "No call to answer")
        if (!body(CallAnswerBody.serializer()).accept) {
            calls.remove(id)
            signal(id, account.me.id, "decline")
            return@route ok(DmCallResult.serializer(), DmCallResult(id))
        }
        call.answeredAt = Instant.now()
        signal(id, account.me.id, "accept")
        ok(DmCallResult.serializer(), DmCallResult(id, rtc(id, account.me.id), call.price))
    }

    route("POST", "dm/conversations/{id}/call/end") {
        val id = myConversation()
        if (calls.remove(id) != null) signal(id, account.me.id, "end")
        ok(OkDto.serializer(), OkDto())
    }

    // Whether the call is still on, and the minutes begun since it was answered, each paid from the caller's diamonds
    // at the host's price; a caller who can't pay the next minute ends the call ("insufficient_funds").
    route("POST", "dm/conversations/{id}/call/ping") {
        val id = myConversation()
        val call = calls[id]
        val minutes = call?.answeredAt?.let { Duration.between(it, Instant.now()).toMinutes().toInt() + 1 } ?: 0
        if (call != null && minutes > call.paidMinutes) {
            val owed = (minutes - call.paidMinutes) * call.price.toLong()
            if (diamonds(call.callerId) < owed) {
                calls.remove(id)
                signal(id, call.callerId, "end", "insufficient_funds")
                return@route ok(CallPingDto.serializer(), CallPingDto(false, call.price, call.paidMinutes))
            }
            giveDiamonds(call.callerId, -owed)
            call.paidMinutes = minutes
        }
        ok(CallPingDto.serializer(), CallPingDto(call?.answeredAt != null, call?.price ?: 0, minutes))
    }

    fun systemMessagesOf(userId: Long) = admin.broadcasts
        .filter { it.createdBy?.userId != userId && (it.targetUserId == null || it.targetUserId == userId) }
        .map { SystemMessageDto(it.id, it.body, it.createdAt, it.targetUserId) }

    route("GET", "me/system-messages") {
        val all = systemMessagesOf(account.me.id)
        val beforeId = query("beforeId")?.toLongOrNull()
        val limit = query("limit")?.toIntOrNull() ?: 20
        // Newest first; nextBeforeId names the page before this one.
        val older = all.filter { beforeId == null || it.id < beforeId }.sortedByDescending { it.id }
        val items = older.take(limit)
        val seen = systemSeen[account.me.id] ?: 0L
        ok(SystemMessagesResponse.serializer(), SystemMessagesResponse(items, all.count { it.id > seen }, items.lastOrNull()?.id?.takeIf { older.size > limit }))
    }

    // The seen mark only moves forward.
    route("POST", "me/system-messages/read") {
        val me = account.me.id
        systemSeen[me] = maxOf(systemSeen[me] ?: 0L, body(SystemReadBody.serializer()).lastId)
        val seen = systemSeen.getValue(me)
        ok(SystemReadResponse.serializer(), SystemReadResponse(seen, systemMessagesOf(me).count { it.id > seen }))
    }
}
