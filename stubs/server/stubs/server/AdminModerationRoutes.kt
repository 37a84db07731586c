/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt): the admin's moment review queue, the status race,
 * support inbox and family chat logs. A moment users post waits in the queue until staff with the "moments" power (or an admin) approves or
 * removes it, unless auto-approval is on; a support message users send stays "open" until an admin replies to it; a
 * family chat message the admin removes leaves the family's chat.
 */
package stubs.server

import com.pelvalin.app.data.net.AdminFamilyChatDto
import com.pelvalin.app.data.net.AdminFamilyChatFamilyDto
import com.pelvalin.app.data.net.AdminFamilyChatMessageDto
import com.pelvalin.app.data.net.AdminMomentRaceDto
import com.pelvalin.app.data.net.AdminReasonBody
import com.pelvalin.app.data.net.MomentRaceBanBody
import com.pelvalin.app.data.net.MomentRaceBanItem
import com.pelvalin.app.data.net.MomentRaceBanResult
import com.pelvalin.app.data.net.MomentRankItem
import com.pelvalin.app.data.net.MomentRankingDto
import com.pelvalin.app.data.net.ApprovedDto
import com.pelvalin.app.data.net.DeletedDto
import com.pelvalin.app.data.net.FamilyChatMessageDto
import com.pelvalin.app.data.net.MomentFeedResponse
import com.pelvalin.app.data.net.OrgChatFamilyDto
import com.pelvalin.app.data.net.OrgChatItemDto
import com.pelvalin.app.data.net.OrgChatLogDto
import com.pelvalin.app.data.net.SupportMessageDto
import com.pelvalin.app.data.net.SupportMessagesResponse
import com.pelvalin.app.data.net.SupportReplyBody
import com.pelvalin.app.ui.admin.MomentAutoApproveBody
import com.pelvalin.app.ui.admin.MomentAutoApproveDto

internal fun LuckyServer.adminModerationRoutes(social: SocialState) {
    adminFamilyChatRoutes(social)
    // Ids of the moments staff approved; every other moment is pending review.
    val approved = mutableSetOf<Long>()
    // While on, every moment counts as approved when it is posted.
    var autoApprove = false

    // Oldest first, as a review queue is worked through.
    route("GET", "admin/moments/pending") {
        staff("moments")
        val limit = query("limit")?.toIntOrNull() ?: 50
        val pending = if (autoApprove) emptyList() else social.moments.values.filter { it.id !in approved }
        ok(MomentFeedResponse.serializer(), MomentFeedResponse(pending.take(limit)))
    }

    route("GET", "admin/moments/auto-approve") { staff("moments"); ok(MomentAutoApproveDto.serializer(), MomentAutoApproveDto(autoApprove)) }
    // Turning it on publishes the moments waiting: their count comes back.
    route("PUT", "admin/moments/auto-approve") {
        staff("admin")
        val on = body(MomentAutoApproveBody.serializer()).enabled
        val published = synchronized(this@adminModerationRoutes) {
            autoApprove = on
            if (on) social.moments.keys.filter { approved.add(it) }.size else 0
        }
        ok(MomentAutoApproveDto.serializer(), MomentAutoApproveDto(on, published))
    }

    route("POST", "admin/moments/{id}/approve") {
        staff("moments")
        val id = pathId()
        synchronized(this@adminModerationRoutes) {
            val moment = social.moments[id] ?: throw ErrorAnswer(404, "MOMENT_NOT_FOUND", "No moment $id")
            approved += id
            accounts[moment.author.userId]?.let { logAction("moment.approve", it) }
        }
        ok(ApprovedDto.serializer(), ApprovedDto())
    }

    route("POST", "admin/moments/{id}/remove") {
        staff("moments")
        body(AdminReasonBody.serializer())
        val id = pathId()
        val moment = synchronized(this@adminModerationRoutes) { social.moments.remove(id) ?: throw ErrorAnswer(404, "MOMENT_NOT_FOUND", "No moment $id") }
        accounts[moment.author.userId]?.let { logAction("moment.remove", it) }
        ok(DeletedDto.serializer(), DeletedDto())
    }

    // The status race: the moments' authors by their likes (1 point each) and comments (3, the app's rule), less those
    // staff took out this round, whom the admin's view lists apart.
    val raceBans = LinkedHashMap<Long, MomentRaceBanItem>()
    fun raceRanking() = MomentRankingDto(active = true, entries = synchronized(this@adminModerationRoutes) {
        social.moments.values.filter { it.author.userId !in raceBans }.groupBy { it.author }.map { (author, moments) ->
            val likes = moments.sumOf { it.likeCount }
            val comments = moments.sumOf { it.commentCount }
            MomentRankItem(0, author.userId, author.displayName, author.avatarUrl, (likes + 3 * comments).toLong(), likes, comments)
        }
    }.sortedByDescending { it.score }.mapIndexed { i, entry -> entry.copy(rank = i + 1) })
    route("GET", "rooms/moment-ranking") { ok(MomentRankingDto.serializer(), raceRanking()) }
    route("GET", "admin/moment-race") {
        staff("moments")
        ok(AdminMomentRaceDto.serializer(), AdminMomentRaceDto(raceRanking(), synchronized(this@adminModerationRoutes) { raceBans.values.toList() }))
    }
    route("POST", "admin/moment-race/ban") {
        staff("moments")
        val ban = body(MomentRaceBanBody.serializer())
        val name = raceRanking().entries.firstOrNull { it.userId == ban.userId }?.displayName ?: throw notFound()
        synchronized(this@adminModerationRoutes) { raceBans[ban.userId] = MomentRaceBanItem(ban.userId, name, ban.reason, now()) }
        accounts[ban.userId]?.let { logAction("moment_race.ban", it) }
        ok(MomentRaceBanResult.serializer(), MomentRaceBanResult(true))
    }

    // "open": not replied to yet, oldest first; "answered": replied to.
    route("GET", "admin/support-messages") {
        staff("admin")
        val answered = query("status") == "answered"
        ok(SupportMessagesResponse.serializer(), SupportMessagesResponse(accountState.support.filter { (it.repliedAt != null) == answered }))
    }

    route("POST", "admin/support-messages/{id}/reply") {
        staff("admin")
        val text = body(SupportReplyBody.serializer()).body.trim()
        if (text.isEmpty()) throw ErrorAnswer(400, "VALIDATION_ERROR", "body must not be empty")
        val id = pathId()
        val replied = synchronized(this@adminModerationRoutes) {
            val list = accountState.support
            val index = list.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: throw ErrorAnswer(404, "NOT_FOUND", "No message $id")
            list[index].copy(repliedAt = now(), replyBody = text).also { list[index] = it }
        }
        accounts[replied.userId]?.let { logAction("support.reply", it) }
        ok(SupportMessageDto.serializer(), replied)
    }
}

/** A family's chat as the admin reads it, and the removal of one of its messages. */
private fun LuckyServer.adminFamilyChatRoutes(social: SocialState) {
    /** Messages the admin removed, by id, with when. */
    val removed = mutableMapOf<Long, Pair<FamilyChatMessageDto, String>>()
    fun chatMessage(id: Long): Pair<FamilyChatMessageDto, String?> =
        social.chat.values.flatten().firstOrNull { it.id == id }?.let { it to null } ?: removed[id] ?: throw notFound()
    fun adminView(message: FamilyChatMessageDto, deletedAt: String?): AdminFamilyChatDto {
        val family = social.families[message.familyId]
        return AdminFamilyChatDto(
            AdminFamilyChatMessageDto(message.id, message.familyId, message.sender, message.text, message.createdAt, deletedAt = deletedAt),
            AdminFamilyChatFamilyDto(message.familyId, family?.name.orEmpty(), family?.tag.orEmpty(), family?.status ?: "active"),
        )
    }

    // Newest first, 30 a page, older than beforeId.
    route("GET", "admin/families/{id}/chat-log") {
        staff("admin")
        val family = social.families[pathId()] ?: throw ErrorAnswer(404, "FAMILY_NOT_FOUND", "No such family")
        val before = query("beforeId")?.toLongOrNull() ?: Long.MAX_VALUE
        val page = social.chat[family.id].orEmpty().filter { it.id < before }.sortedByDescending { it.id }.take(30)
        val items = page.map { OrgChatItemDto(it.id, it.sender.userId, it.sender.displayName, it.sender.avatarUrl, it.text, createdAt = it.createdAt) }
        ok(OrgChatLogDto.serializer(), OrgChatLogDto(OrgChatFamilyDto(family.id, family.name, family.tag, family.status), items, page.lastOrNull()?.id?.takeIf { page.size == 30 }))
    }
    route("GET", "admin/family-chat/{id}") {
        staff("admin")
        val (message, deletedAt) = chatMessage(pathId())
        ok(AdminFamilyChatDto.serializer(), adminView(message, deletedAt))
    }
    fun LuckyServer.Call.remove(): AdminFamilyChatDto = synchronized(this@adminFamilyChatRoutes) {
        val (message, deletedAt) = chatMessage(pathId())
        if (deletedAt == null) {
            social.chat[message.familyId]?.remove(message)
            removed[message.id] = message to now()
            accounts[message.sender.userId]?.let { logAction("family_chat.remove", it) }
        }
        adminView(message, removed.getValue(message.id).second)
    }
    route("POST", "admin/family-chat/{id}/remove") { staff("admin"); body(AdminReasonBody.serializer()); remove(); ok(DeletedDto.serializer(), DeletedDto()) }
    route("DELETE", "admin/family-chat/{id}") { staff("admin"); ok(AdminFamilyChatDto.serializer(), remove()) }
}
