/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: agencies. An
 * agency has an owner and members; a user finds one by its code and applies, the owner accepts or
 * rejects, the applicant may cancel; the owner invites a user, who accepts or rejects; a member may leave; the owner
 * edits the agency's name, commission, host quota and logo and a member host's commission, makes members assistants and takes members out. The dashboard and hosts are computed from the members (no
 * live time is kept here, so their sums are zero; a host's gift diamonds are those the rooms' gift stats hold); the settlements hold each member host's gift gold. A host's
 * centre (`me/host-center`) is counted from the gifts the rooms' gift stats hold for the host, the
 * host's own room and its gifters, followers, gold and agency.
 */
package stubs.server

import com.pelvalin.app.data.net.AddAssistantBody
import com.pelvalin.app.data.net.AgencyAssistantDto
import com.pelvalin.app.data.net.AgencyAssistantList
import com.pelvalin.app.data.net.AgencyDashboardDto
import com.pelvalin.app.data.net.AgencyDto
import com.pelvalin.app.data.net.AgencyHostDailyResponse
import com.pelvalin.app.data.net.AgencyHostRow
import com.pelvalin.app.data.net.AgencyHostsResponse
import com.pelvalin.app.data.net.AgencyLookupDto
import com.pelvalin.app.data.net.AgencyMeDto
import com.pelvalin.app.data.net.AgencyMemberDto
import com.pelvalin.app.data.net.AgencyMembersResponse
import com.pelvalin.app.data.net.AgencyMembershipDto
import com.pelvalin.app.data.net.AgencyRequestDto
import com.pelvalin.app.data.net.AgencyRequestResult
import com.pelvalin.app.data.net.AgencyRef
import com.pelvalin.app.data.net.AgencyRequestsResponse
import com.pelvalin.app.data.net.AgencySettlementsResponse
import com.pelvalin.app.data.net.AgencyTotals
import com.pelvalin.app.data.net.HostCenterDto
import com.pelvalin.app.data.net.HostCenterPeriodDto
import com.pelvalin.app.data.net.HostCenterRoomDto
import com.pelvalin.app.data.net.InviteHostBody
import com.pelvalin.app.data.net.JoinAgencyBody
import com.pelvalin.app.data.net.LeaveAgencyDto
import com.pelvalin.app.data.net.RemovedDto
import com.pelvalin.app.data.net.SettlementRow
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int

/** What the agency routes keep: agencies by id, members (user id to join time) by agency, open requests. */
internal class AgencyState {
    val agencies = LinkedHashMap<Long, AgencyDto>()
    val members = mutableMapOf<Long, LinkedHashMap<Long, String>>()
    val requests = mutableListOf<AgencyRequestDto>()
    /** The ids of the requests that are an owner's invites (the rest are applications). */
    val invites = mutableSetOf<Long>()
    /** The commission each member host was given (basis points, by user; none set is 0). */
    val shares = mutableMapOf<Long, Int>()
    /** The members each agency's owner made assistants, by agency. */
    val assistants = mutableMapOf<Long, LinkedHashSet<Long>>()
}

private val agencyStates = WeakHashMap<LuckyServer, AgencyState>()

internal val LuckyServer.agencyState: AgencyState get() = synchronized(agencyStates) { agencyStates.getOrPut(this) { AgencyState() } }

/** Opens an active agency owned by [ownerId], as the admin panel would; returns it. */
fun LuckyServer.makeAgency(ownerId: Long, name: String, code: String): AgencyDto = synchronized(this) {
    val agency = AgencyDto(newId(), code, name, "active", ownerId, maxHosts = 50, createdAt = now())
    agencyState.agencies[agency.id] = agency
    agencyState.members[agency.id] = linkedMapOf()
    agency
}

private fun LuckyServer.agencyOf(userId: Long): AgencyDto? = agencyState.agencies.values.firstOrNull { it.ownerUserId == userId }
    ?: agencyState.members.entries.firstOrNull { userId in it.value }?.let { agencyState.agencies[it.key] }

private fun LuckyServer.withCount(agency: AgencyDto) = agency.copy(memberCount = agencyState.members[agency.id].orEmpty().size)

private fun LuckyServer.ownAgency(userId: Long): AgencyDto =
    agencyState.agencies.values.firstOrNull { it.ownerUserId == userId } ?: throw ErrorAnswer(403, "NOT_AGENCY_OWNER", "Not an agency owner")

private fun LuckyServer.hostRows(agency: AgencyDto, query: String?): List<AgencyHostRow> =
    agencyState.members[agency.id].orEmpty().keys.map { accounts.getValue(it).me }
        .filter { query == null || it.displayName.contains(query, ignoreCase = true) || it.publicUid.toString() == query }
        .map { AgencyHostRow(it.id, it.displayName, it.avatarUrl, publicUid = it.publicUid, giftDiamonds = roomCore.giftStats.values.sumOf { stats -> stats[it.id]?.diamonds ?: 0L }) }

internal fun LuckyServer.agencyRoutes() {
    route("GET", "agencies/me") {
        val userId = account.me.id
        val agency = agencyOf(userId)?.let { withCount(it) }
        val membership = agency?.takeIf { it.ownerUserId != userId }
            ?.let { AgencyMembershipDto(it, "active", agencyState.members.getValue(it.id)[userId]) }
        ok(AgencyMeDto.serializer(), AgencyMeDto(agency, membership))
    }

    route("GET", "agencies/lookup") {
        val code = query("code")?.trim()
        val agency = agencyState.agencies.values.firstOrNull { it.code.equals(code, ignoreCase = true) }
            ?: throw ErrorAnswer(404, "AGENCY_NOT_FOUND", "No agency with this code")
        val request = agencyState.requests.firstOrNull { it.agencyId == agency.id && it.userId == account.me.id }
        val status = when {
            agencyState.members[agency.id].orEmpty().containsKey(account.me.id) -> "member"
            request != null -> "pending"
            else -> "none"
        }
        ok(AgencyLookupDto.serializer(), AgencyLookupDto(agency.id, agency.name, account.me.id, status, request?.id))
    }

    // An applicant has one open request at a time and no agency yet.
    route("POST", "agencies/join") {
        val body = body(JoinAgencyBody.serializer())
        val agency = agencyState.agencies.values.firstOrNull { it.code.equals(body.code, ignoreCase = true) }
            ?: throw ErrorAnswer(404, "AGENCY_NOT_FOUND", "No agency with this code")
        if (agency.status != "active") throw ErrorAnswer(409, "AGENCY_NOT_ACTIVE", "Agency is not active")
        val me = account.me
        if (agencyOf(me.id) != null) throw ErrorAnswer(409, "ALREADY_IN_AGENCY", "Already in an agency")
        if (agencyState.requests.any { it.userId == me.id }) throw ErrorAnswer(409, "REQUEST_PENDING", "A request is already open")
        val request = AgencyRequestDto(newId(), me.id, agency.id, me.displayName, agencyName = agency.name, inviteCode = agency.code, createdAt = now())
        agencyState.requests += request
        ok(AgencyRequestDto.serializer(), request.copy(requestId = request.id))
    }

    // The owner invites a user with no agency and no open request; the invite waits among the user's requests.
    route("POST", "agencies/{id}/invite") {
        val agency = ownAgency(account.me.id).takeIf { it.id == pathId() } ?: throw ErrorAnswer(403, "NOT_AGENCY_OWNER", "Not this agency's owner")
        val user = accounts[body(InviteHostBody.serializer()).userId]?.me ?: throw notFound()
        if (agencyOf(user.id) != null) throw ErrorAnswer(409, "ALREADY_IN_AGENCY", "Already in an agency")
        if (agencyState.requests.any { it.userId == user.id }) throw ErrorAnswer(409, "REQUEST_PENDING", "A request is already open")
        val request = AgencyRequestDto(newId(), user.id, agency.id, user.displayName, agencyName = agency.name, inviteCode = agency.code, createdAt = now())
        agencyState.requests += request
        agencyState.invites += request.id
        ok(AgencyRequestDto.serializer(), request)
    }

    // The owner decides on the applications to the agency and sent its invites; anyone else decides on the invites to
    // them and sent their applications.
    route("GET", "agency-requests") {
        val own = agencyState.agencies.values.firstOrNull { it.ownerUserId == account.me.id }
        val (invites, applications) = agencyState.requests.filter { if (own != null) it.agencyId == own.id else it.userId == account.me.id }
            .partition { it.id in agencyState.invites }
        ok(AgencyRequestsResponse.serializer(), if (own != null) AgencyRequestsResponse(applications, invites) else AgencyRequestsResponse(invites, applications))
    }

    // The owner decides on an application, the invited user on an invite; either side may take one back.
    fun LuckyServer.Call.takeRequest(ownerOnly: Boolean): AgencyRequestDto {
        val request = agencyState.requests.firstOrNull { it.id == pathId() } ?: throw notFound()
        val owner = agencyState.agencies.getValue(request.agencyId).ownerUserId
        val decider = if (request.id in agencyState.invites) request.userId else owner
        if (account.me.id != decider && (ownerOnly || account.me.id !in setOf(owner, request.userId))) throw ErrorAnswer(403, "FORBIDDEN", "Not your request")
        agencyState.requests.remove(request)
        return request
    }
    route("POST", "agency-requests/{id}/accept") {
        val request = takeRequest(ownerOnly = true)
        agencyState.members.getValue(request.agencyId)[request.userId] = now()
        // The accepted user hosts for the agency from now on.
        accounts.getValue(request.userId).let { it.me = it.me.copy(isHost = true) }
        ok(AgencyRequestResult.serializer(), AgencyRequestResult(request.id, "accepted"))
    }
    route("POST", "agency-requests/{id}/reject") {
        ok(AgencyRequestResult.serializer(), AgencyRequestResult(takeRequest(ownerOnly = true).id, "rejected"))
    }
    route("POST", "agency-requests/{id}/cancel") {
        takeRequest(ownerOnly = false)
        ok(JsonObject.serializer(), JsonObject(emptyMap()))
    }

    // The owner renames the agency, sets its commission, host quota or logo: a field left out (or null) stays, a null
    // logo is taken off.
    route("PATCH", "agencies/{id}") {
        val agency = ownAgency(account.me.id).takeIf { it.id == pathId() } ?: throw ErrorAnswer(403, "NOT_AGENCY_OWNER", "Not this agency's owner")
        val body = body(JsonObject.serializer())
        fun field(key: String) = (body[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }
        val updated = agency.copy(
            name = field("name")?.content ?: agency.name,
            agencyShareBp = field("agencyShareBp")?.int ?: agency.agencyShareBp,
            maxHosts = field("maxHosts")?.int ?: agency.maxHosts,
            logoUrl = if ("logoUrl" in body) field("logoUrl")?.content else agency.logoUrl,
        )
        agencyState.agencies[agency.id] = updated
        ok(AgencyDto.serializer(), withCount(updated))
    }

    route("POST", "agencies/leave") {
        val entry = agencyState.members.entries.firstOrNull { account.me.id in it.value }
            ?: throw ErrorAnswer(409, "NOT_IN_AGENCY", "Not a member of an agency")
        entry.value.remove(account.me.id)
        ok(LeaveAgencyDto.serializer(), LeaveAgencyDto(entry.key))
    }

    route("GET", "agency/dashboard") {
        val agency = withCount(ownAgency(account.me.id))
        val totals = AgencyTotals(activeHosts = agency.memberCount)
        ok(AgencyDashboardDto.serializer(), AgencyDashboardDto(agency, query("from").orEmpty(), query("to").orEmpty(), totals))
    }
    route("GET", "agency/hosts") {
        val agency = ownAgency(account.me.id)
        ok(AgencyHostsResponse.serializer(), AgencyHostsResponse(query("month") ?: "current", hostRows(agency, query("q"))))
    }
    route("GET", "agency/hosts/{userId}/daily") {
        val host = pathId("userId")
        if (host !in agencyState.members[ownAgency(account.me.id).id].orEmpty()) throw notFound()
        ok(AgencyHostDailyResponse.serializer(), AgencyHostDailyResponse(query("period").orEmpty(), host, accounts.getValue(host).me.displayName))
    }
    // Each member host's gold of the month (the gifts' diamonds, as in the host centre), settled when asked: the
    // stand-in keeps no gift times, so a period is approved at once.
    route("GET", "agency/settlements") {
        val agency = ownAgency(account.me.id)
        val rows = agencyState.members[agency.id].orEmpty().keys.map { accounts.getValue(it).me }.mapNotNull { host ->
            val gold = roomCore.giftStats.values.sumOf { it[host.id]?.diamonds ?: 0L }
            if (gold > 0) SettlementRow(host.id, "host", java.time.YearMonth.now().toString(), "approved", host.displayName, grossGold = gold, payableGold = gold, approvedAt = java.time.LocalDate.now().toString()) else null
        }
        ok(AgencySettlementsResponse.serializer(), AgencySettlementsResponse(agency.id, completed = rows))
    }
    route("GET", "agencies/{id}/members") {
        val id = pathId()
        val members = agencyState.members[id] ?: throw notFound()
        val list = members.map { (userId, joined) ->
            accounts.getValue(userId).me.let { AgencyMemberDto(it.id, it.displayName, it.avatarUrl, agencyShareBp = agencyState.shares[it.id] ?: 0, joinedAt = joined) }
        }
        ok(AgencyMembersResponse.serializer(), AgencyMembersResponse(list))
    }
    // The owner sets a member host's commission (agencyShareBp, up to the agency's own; null takes it off).
    route("PATCH", "agencies/{id}/members/{userId}") {
        val agency = ownAgency(account.me.id).takeIf { it.id == pathId() } ?: throw ErrorAnswer(403, "NOT_AGENCY_OWNER", "Not this agency's owner")
        val userId = pathId("userId")
        val joined = agencyState.members[agency.id].orEmpty()[userId] ?: throw ErrorAnswer(409, "NOT_A_MEMBER", "Not a member of this agency")
        val share = (body(JsonObject.serializer())["agencyShareBp"] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.int
        if (share != null && share !in 0..agency.agencyShareBp) throw ErrorAnswer(400, "INVALID_SHARE", "Commission out of range")
        if (share == null) agencyState.shares.remove(userId) else agencyState.shares[userId] = share
        val me = accounts.getValue(userId).me
        ok(AgencyMemberDto.serializer(), AgencyMemberDto(me.id, me.displayName, me.avatarUrl, agencyShareBp = share ?: 0, joinedAt = joined))
    }
    // The stand-in keeps no gift times and lives for one run, so each period holds every gift received so far; the
    // receiver gets a gift's diamonds as gold. Gifters are those who sent gifts in the host's own room.
    route("GET", "me/host-center") {
        val me = account.me
        val received = roomCore.giftStats.values.sumOf { it[me.id]?.diamonds ?: 0L }
        val own = rooms.values.filter { it.detail.ownerUserId == me.id }
        val gifters = own.flatMap { roomCore.senders[it.detail.id].orEmpty().keys }.toSet().size
        val period = HostCenterPeriodDto(giftDiamonds = received, goldEarned = received, uniqueGifters = gifters)
        val room = own.firstOrNull()?.let { HostCenterRoomDto(it.detail.id, it.detail.publicRoomId, it.followers.size) }
        val agency = agencyOf(me.id)?.let { AgencyRef(it.id, it.name, it.logoUrl) }
        val center = HostCenterDto(period, period, period, followerCount(me.id), me.wallet.gold, roomId = room?.roomId, room = room, agency = agency)
        ok(HostCenterDto.serializer(), center)
    }
    fun LuckyServer.assistantList(agencyId: Long) = AgencyAssistantList(agencyState.assistants[agencyId].orEmpty().map { id ->
        accounts.getValue(id).me.let { AgencyAssistantDto(id, it.publicUid, it.displayName, it.avatarUrl) }
    })
    route("GET", "agencies/{id}/assistants") {
        if (pathId() !in agencyState.agencies) throw notFound()
        ok(AgencyAssistantList.serializer(), assistantList(pathId()))
    }
    // The owner makes a member an assistant, or takes the role back.
    route("POST", "agencies/{id}/assistants") {
        val agency = ownAgency(account.me.id).takeIf { it.id == pathId() } ?: throw ErrorAnswer(403, "NOT_AGENCY_OWNER", "Not this agency's owner")
        val userId = body(AddAssistantBody.serializer()).userId
        if (userId !in agencyState.members[agency.id].orEmpty()) throw ErrorAnswer(409, "NOT_A_MEMBER", "Not a member of this agency")
        agencyState.assistants.getOrPut(agency.id) { linkedSetOf() } += userId
        ok(AgencyAssistantList.serializer(), assistantList(agency.id))
    }
    route("DELETE", "agencies/{id}/assistants/{userId}") {
        val agency = ownAgency(account.me.id).takeIf { it.id == pathId() } ?: throw ErrorAnswer(403, "NOT_AGENCY_OWNER", "Not this agency's owner")
        agencyState.assistants[agency.id]?.remove(pathId("userId"))
        ok(AgencyAssistantList.serializer(), assistantList(agency.id))
    }
    // The owner takes a member host out of the agency (and out of its assistants).
    route("POST", "agencies/{id}/members/{userId}/remove") {
        val agency = ownAgency(account.me.id).takeIf { it.id == pathId() } ?: throw ErrorAnswer(403, "NOT_AGENCY_OWNER", "Not this agency's owner")
        val userId = pathId("userId")
        agencyState.assistants[agency.id]?.remove(userId)
        ok(RemovedDto.serializer(), RemovedDto(agencyState.members.getValue(agency.id).remove(userId) != null))
    }
}
