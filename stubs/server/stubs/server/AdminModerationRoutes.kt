/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt): the admin's moment review queue and support inbox.
 * A moment users post waits in the queue until staff with the "moments" power (or an admin) approves or removes it; a
 * support message users send stays "open" until an admin replies to it.
 */
package stubs.server

import com.pelvalin.app.data.net.AdminReasonBody
import com.pelvalin.app.data.net.ApprovedDto
import com.pelvalin.app.data.net.DeletedDto
import com.pelvalin.app.data.net.MomentFeedResponse
import com.pelvalin.app.data.net.SupportMessageDto
import com.pelvalin.app.data.net.SupportMessagesResponse
import com.pelvalin.app.data.net.SupportReplyBody

internal fun LuckyServer.adminModerationRoutes(social: SocialState) {
    // Ids of the moments staff approved; every other moment is pending review.
    val approved = mutableSetOf<Long>()

    // Oldest first, as a review queue is worked through.
    route("GET", "admin/moments/pending") {
        staff("moments")
        val limit = query("limit")?.toIntOrNull() ?: 50
        ok(MomentFeedResponse.serializer(), MomentFeedResponse(social.moments.values.filter { it.id !in approved }.take(limit)))
    }

    route("POST", "admin/moments/{id}/approve") {
        staff("moments")
        val id = pathId()
        synchronized(this@adminModerationRoutes) {
            if (id !in social.moments) throw ErrorAnswer(404, "MOMENT_NOT_FOUND", "No moment $id")
            approved += id
        }
        ok(ApprovedDto.serializer(), ApprovedDto())
    }

    route("POST", "admin/moments/{id}/remove") {
        staff("moments")
        body(AdminReasonBody.serializer())
        val id = pathId()
        synchronized(this@adminModerationRoutes) { social.moments.remove(id) ?: throw ErrorAnswer(404, "MOMENT_NOT_FOUND", "No moment $id") }
        ok(DeletedDto.serializer(), DeletedDto())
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
        ok(SupportMessageDto.serializer(), replied)
    }
}
