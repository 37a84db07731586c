/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt): the admin's moment review queue. A moment users
 * post waits in the queue until staff with the "moments" power (or an admin) approves or removes it.
 */
package stubs.server

import com.pelvalin.app.data.net.AdminReasonBody
import com.pelvalin.app.data.net.ApprovedDto
import com.pelvalin.app.data.net.DeletedDto
import com.pelvalin.app.data.net.MomentFeedResponse

internal fun LuckyServer.adminMomentRoutes(social: SocialState) {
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
        synchronized(this@adminMomentRoutes) {
            if (id !in social.moments) throw ErrorAnswer(404, "MOMENT_NOT_FOUND", "No moment $id")
            approved += id
        }
        ok(ApprovedDto.serializer(), ApprovedDto())
    }

    route("POST", "admin/moments/{id}/remove") {
        staff("moments")
        body(AdminReasonBody.serializer())
        val id = pathId()
        synchronized(this@adminMomentRoutes) { social.moments.remove(id) ?: throw ErrorAnswer(404, "MOMENT_NOT_FOUND", "No moment $id") }
        ok(DeletedDto.serializer(), DeletedDto())
    }
}
