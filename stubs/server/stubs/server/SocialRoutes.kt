/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests and the start
 * command: public profiles and follows, bonds (from the gifts between two users), CP (couple) offers, families, their message board and chat, moments with
 * their likes, comments and views,
 * the weekly league (`league`), the moment race (`rooms/moment-ranking`) and the daily tasks (`me/tasks`'s
 * list, `me/tasks/{code}/claim`), counted from what the account did today here; the rooms by level (`rooms/levels`);
 * a user's gift wall (`gifts/wall/{userId}`).
 */
package stubs.server

import com.pelvalin.app.data.net.BagDto
import com.pelvalin.app.data.net.BagSatiriDto
import com.pelvalin.app.data.net.BaglarimDto
import com.pelvalin.app.data.net.CardDto
import com.pelvalin.app.data.net.EndedDto
import com.pelvalin.app.data.net.EquipBody
import com.pelvalin.app.data.net.FamilyNoticeBody
import com.pelvalin.app.data.net.LeftDto
import com.pelvalin.app.data.net.MemberActionBody
import com.pelvalin.app.data.net.OkFlagDto
import com.pelvalin.app.data.net.OdaLevelListesiDto
import com.pelvalin.app.data.net.OdaLevelSatiri
import com.pelvalin.app.data.net.RoomDetail
import com.pelvalin.app.data.net.GununDurumuDto
import com.pelvalin.app.data.net.GununDurumuItem
import com.pelvalin.app.data.net.CommentDto
import com.pelvalin.app.data.net.CommentRequest
import com.pelvalin.app.data.net.CommentsResponse
import com.pelvalin.app.data.net.LikeResponse
import com.pelvalin.app.data.net.MomentViewCount
import com.pelvalin.app.data.net.MomentGiftBody
import com.pelvalin.app.data.net.MomentGiftResponse
import com.pelvalin.app.data.net.CpDto
import com.pelvalin.app.data.net.CpListResponse
import com.pelvalin.app.data.net.CreateFamilyBody
import com.pelvalin.app.data.net.FamiliesResponse
import com.pelvalin.app.data.net.FamilyDto
import com.pelvalin.app.data.net.FamilyMemberDto
import com.pelvalin.app.data.net.FamilyMessageBody
import com.pelvalin.app.data.net.FamilyMessageDto
import com.pelvalin.app.data.net.FamilyMessagesResponse
import com.pelvalin.app.data.net.GiftWallItem
import com.pelvalin.app.data.net.GiftWallResponse
import com.pelvalin.app.data.net.FamilyRequestsResponse
import com.pelvalin.app.data.net.FollowResponse
import com.pelvalin.app.data.net.FollowerItem
import com.pelvalin.app.data.net.FollowersResponse
import com.pelvalin.app.data.net.FollowingItem
import com.pelvalin.app.data.net.FollowingResponse
import com.pelvalin.app.data.net.CreateMomentBody
import com.pelvalin.app.data.net.DeletedDto
import com.pelvalin.app.data.net.FamilyChatDeletedDto
import com.pelvalin.app.data.net.FamilyChatInfoDto
import com.pelvalin.app.data.net.FamilyChatMessageDto
import com.pelvalin.app.data.net.FamilyChatPageDto
import com.pelvalin.app.data.net.FamilyChatReadBody
import com.pelvalin.app.data.net.FamilyChatReadResponse
import com.pelvalin.app.data.net.FamilyChatSendBody
import com.pelvalin.app.data.net.FamilyChatSendResponse
import com.pelvalin.app.data.net.FamilyChatSenderDto
import com.pelvalin.app.data.net.PurchaseBody
import com.pelvalin.app.data.net.RewardResponse
import com.pelvalin.app.data.net.TaskDto
import com.pelvalin.app.data.net.ShareFollowersResponse
import com.pelvalin.app.data.net.StoreItemDto
import com.pelvalin.app.data.net.StoreItemsResponse
import com.pelvalin.app.data.net.StoriesResponse
import com.pelvalin.app.data.net.StoryUserDto
import java.time.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import com.pelvalin.app.data.net.OrgMutedDto
import java.time.temporal.ChronoUnit
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.MomentFeedResponse
import com.pelvalin.app.data.net.MomentLinkDto
import com.pelvalin.app.data.net.MomentVideoDto
import com.pelvalin.app.data.net.MyCpResponse
import com.pelvalin.app.data.net.MyFamilyResponse
import com.pelvalin.app.data.net.FamilyJoinBody
import com.pelvalin.app.data.net.FamilyRequestDto
import com.pelvalin.app.data.net.RequestedDto
import com.pelvalin.app.data.net.StateDto
import com.pelvalin.app.data.net.ProposeCpBody
import com.pelvalin.app.data.net.PublicUserDto
import com.pelvalin.app.data.net.LigBenDto
import com.pelvalin.app.data.net.LigDto
import com.pelvalin.app.data.net.LigSatiriDto
import com.pelvalin.app.data.net.MomentRankItem
import com.pelvalin.app.data.net.MomentRankingDto
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import java.util.WeakHashMap

/** What founding a family costs, in diamonds (the founding dialog's fee). */
internal const val FAMILY_FEE = 500_000L

/** The ring's price a CP offer holds from the proposer's diamonds (the offer dialog's note), and how long the offer waits. */
internal const val CP_RING_PRICE = 31_200L
private const val CP_OFFER_HOURS = 48L

/** The diamonds that open another's blurred moment. */
internal const val MOMENT_UNLOCK_PRICE = 30

/** What the social routes remember: who follows whom (and since when), CP offers, families and their messages. */
internal class SocialState {
    /** followed user id → (follower id → since). */
    val followers = mutableMapOf<Long, LinkedHashMap<Long, String>>()
    val cps = LinkedHashMap<Long, CpDto>()
    val families = LinkedHashMap<Long, FamilyDto>()
    /** family id → (member id → role). */
    val members = mutableMapOf<Long, LinkedHashMap<Long, String>>()
    val messages = mutableMapOf<Long, MutableList<FamilyMessageDto>>()
    /** (family id, member id) → until when the member is muted in the family chat. */
    val mutes = mutableMapOf<Pair<Long, Long>, Instant>()
    /** family id → pending join requests, oldest first. */
    val requests = mutableMapOf<Long, MutableList<FamilyRequestDto>>()
    val moments = LinkedHashMap<Long, MomentDto>()
    /** family id → its chat, oldest first. */
    val chat = mutableMapOf<Long, MutableList<FamilyChatMessageDto>>()
    /** (family id, member id) → the last family chat message the member read. */
    val chatRead = mutableMapOf<Pair<Long, Long>, Long>()
    /** moment id → who liked it (and when), who viewed it, and its comments, oldest first. */
    val likes = mutableMapOf<Long, LinkedHashMap<Long, String>>()
    val viewers = mutableMapOf<Long, LinkedHashSet<Long>>()
    val comments = mutableMapOf<Long, MutableList<CommentDto>>()
    /** (moment id, user id) of each blurred moment a viewer paid to open. */
    val unlocked = mutableSetOf<Pair<Long, Long>>()
    /** moment id → how many times it was shared to the author's followers. */
    val shares = mutableMapOf<Long, Int>()
    /** The store's catalogue: one frame sold for diamonds, one badge for JeToNs (coins). */
    val catalogue = mutableListOf(
        StoreItemDto("frame_gold", "frame", "Altın çerçeve", priceDiamond = 500, durationDays = 7),
        StoreItemDto("badge_star", "badge", "Yıldız rozeti", priceCoin = 100, durationDays = 30),
    )
    /** user id → codes of the items they own; purchase keys already answered. */
    val owned = mutableMapOf<Long, LinkedHashSet<String>>()
    /** user id → codes of the owned items they have on, one of each kind. */
    val equipped = mutableMapOf<Long, LinkedHashSet<String>>()
    val purchases = mutableMapOf<String, StoreItemDto>()
    /** Two user ids, the lower first → the diamonds of the gifts between them and when the last one was sent. */
    val bonds = mutableMapOf<Pair<Long, Long>, Pair<Long, Instant>>()
    /** Moment gift keys already answered. */
    val momentGifts = mutableMapOf<String, MomentGiftResponse>()
    /** (user id, day) → the codes of the tasks claimed that day, with the diamonds each gave. */
    val claimedTasks = mutableMapOf<Pair<Long, String>, MutableMap<String, Int>>()
}

/** One daily task: [done] counts what the user did on the day (an ISO date, UTC) from the social state. */
private class DailyTask(val code: String, val title: String, val unit: String, val target: Int, val reward: Int,
                        val done: SocialState.(userId: Long, day: String) -> Int)

private val DAILY_TASKS = listOf(
    DailyTask("moment_post", "Bir an paylaş", "an", 1, 20) { id, day ->
        moments.values.count { it.author.userId == id && it.createdAt.startsWith(day) }
    },
    DailyTask("family_chat", "Aile sohbetine yaz", "mesaj", 3, 10) { id, day ->
        chat.values.sumOf { family -> family.count { it.sender.userId == id && it.createdAt.startsWith(day) } }
    },
    DailyTask("follow", "Birini takip et", "kişi", 1, 10) { id, day -> followers.values.count { it[id]?.startsWith(day) == true } },
)

private val socialStates = WeakHashMap<LuckyServer, SocialState>()

/** The points at which each bond level (LeagueUi's friendshipLevels) starts. */
private val BOND_LEVELS = listOf(1, 50, 200, 500, 1000, 2500, 5000)

/** [a] and [b]'s bond: its points are the diamonds of the gifts between them; it fades after a week without one. */
private fun SocialState.bond(a: Long, b: Long): BagDto {
    val (points, last) = bonds[minOf(a, b) to maxOf(a, b)] ?: return BagDto()
    val level = BOND_LEVELS.indexOfLast { points >= it }.coerceAtLeast(0)
    return BagDto(points.toInt(), level, BOND_LEVELS.getOrNull(level + 1), BOND_LEVELS[level], last.isBefore(Instant.now().minus(7, ChronoUnit.DAYS)))
}

private fun today(): String = LocalDate.now(ZoneOffset.UTC).toString()

/** When this week began: Monday, 00:00 UTC. */
private fun weekStart(): Instant = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay().toInstant(ZoneOffset.UTC)

/**
 * [userId]'s points since [since] as the league's rules count them (SocialDialogContent 6): one for each 10 diamonds of the
 * gifts sent in the rooms, one for each like and three for each comment others gave their moments, five for each check-in.
 */
private fun LuckyServer.weekPoints(social: SocialState, userId: Long, since: Instant): Long {
    val gifts = accountState.gifts.filter { it.senderId == userId && Instant.parse(it.createdAt) >= since }.sumOf { it.totalDiamond } / 10
    val moments = social.moments.values.filter { it.author.userId == userId }.map { it.id }
    val likes = moments.sumOf { id -> social.likes[id].orEmpty().count { (who, at) -> who != userId && Instant.parse(at) >= since } }
    val comments = moments.sumOf { id -> social.comments[id].orEmpty().count { it.author.userId != userId && Instant.parse(it.createdAt) >= since } }
    return gifts + likes + 3L * comments + 5L * checkinsSince(userId, since)
}

/** [userId]'s daily tasks of today, each with its progress and whether its reward was taken. */
internal fun LuckyServer.dailyTasks(userId: Long): List<TaskDto> {
    val social = socialStates.getValue(this)
    val claimed = social.claimedTasks[userId to today()].orEmpty()
    return DAILY_TASKS.map { task ->
        val progress = social.(task.done)(userId, today()).coerceAtMost(task.target)
        TaskDto(task.code, task.title, progress, task.target, task.unit, task.reward, progress >= task.target, task.code in claimed)
    }
}

/** The store's catalogue, which the admin adds goods to (AdminPanelBRoutes.kt). */
internal fun LuckyServer.storeCatalogue(): MutableList<StoreItemDto> = socialStates.getValue(this).catalogue

/** Takes [code] from everyone who owns or wears it (AdminPanelBRoutes.kt's frame delete); how many owned it. */
internal fun LuckyServer.takeFromOwners(code: String): Int =
    socialStates.getValue(this).let { s -> s.equipped.values.forEach { it.remove(code) }; s.owned.values.count { it.remove(code) } }

/** How many accounts follow [userId]. */
internal fun LuckyServer.followerCount(userId: Long): Int = socialStates.getValue(this).followers[userId].orEmpty().size
/** Adds [points] (a gift's diamonds) to [a] and [b]'s bond, from now on (a moment's gift, a room's in RoomCoreRoutes.kt). */
internal fun LuckyServer.addToBond(a: Long, b: Long, points: Long) {
    val bonds = socialStates.getValue(this).bonds
    val pair = minOf(a, b) to maxOf(a, b)
    bonds[pair] = ((bonds[pair]?.first ?: 0L) + points) to Instant.now()
}

/** Whether [follower] follows [userId] (the room's viewer list). */
internal fun LuckyServer.follows(follower: Long, userId: Long): Boolean = follower in socialStates.getValue(this).followers[userId].orEmpty()

/** The diamonds [userId] took from daily tasks today. */
internal fun LuckyServer.earnedToday(userId: Long): Int =
    socialStates.getValue(this).claimedTasks[userId to today()].orEmpty().values.sum()

private fun LuckyServer.card(id: Long): CardDto =
    accounts[id]?.me?.let { CardDto(it.id, it.displayName, it.avatarUrl) } ?: throw notFound()

private fun LuckyServer.Call.user(): Long = pathId().also { if (it !in server.accounts) throw notFound() }

/** The moment the path names. */
private fun LuckyServer.Call.moment(): MomentDto =
    socialStates.getValue(server).moments[pathId()] ?: throw ErrorAnswer(404, "MOMENT_NOT_FOUND", "No moment ${pathId()}")

internal fun LuckyServer.socialRoutes() {
    val social = SocialState().also { socialStates[this] = it }
    notificationRoutes(social)
    messengerRoutes(social)
    adminOrgRoutes(social)

    /**
     * A family as [viewer] sees it: counts and the viewer's role computed from the members; its week's activity, its
     * members' league points, and its rank among the families by that activity (the founding order among equals).
     */
    fun familyFor(family: FamilyDto, viewer: Long): FamilyDto {
        val roles = social.members[family.id].orEmpty()
        val since = weekStart()
        val points = social.members.values.flatMap { it.keys }.distinct().associateWith { weekPoints(social, it, since) }
        val activity = social.families.keys.associateWith { id -> social.members[id].orEmpty().keys.sumOf { points.getValue(it) } }
        return family.copy(
            memberCount = roles.size,
            weeklyActivity = activity[family.id] ?: 0L,
            rank = activity.entries.sortedByDescending { it.value }.indexOfFirst { it.key == family.id } + 1,
            myRole = roles[viewer],
            myPendingRequest = social.requests[family.id].orEmpty().any { it.userId == viewer },
            members = roles.map { (id, role) -> card(id).let { FamilyMemberDto(id, it.displayName, it.avatarUrl, role, points.getValue(id)) } },
            assistantCount = roles.values.count { it == "elder" },
        )
    }

    route("GET", "users/{id}") {
        val id = user()
        val me = accounts.getValue(id).me
        val followers = social.followers[id].orEmpty()
        ok(PublicUserDto.serializer(), PublicUserDto(
            id = id, publicUid = me.publicUid, displayName = me.displayName, avatarUrl = me.avatarUrl,
            isHost = me.isHost, userLevel = me.userLevel, hostLevel = me.hostLevel, followerCount = followers.size, isFollowing = account.me.id in followers,
            followingCount = social.followers.values.count { id in it },
            liveRoomId = rooms.values.firstOrNull { it.detail.ownerUserId == id && it.detail.status == "live" }?.detail?.id,
            extraPhotos = me.extraPhotos,
            // Live while a room of theirs is, online while they hold a session (as the messenger's contacts).
            presence = when {
                rooms.values.any { it.detail.ownerUserId == id && it.detail.status == "live" } -> "live"
                sessions.any { it.accountId == id && it.accessToken != null } -> "online"
                else -> "offline"
            },
            cpPartner = social.cps.values.firstOrNull { it.status == "active" && id in setOf(it.proposer.userId, it.partner.userId) }
                ?.let { if (it.proposer.userId == id) it.partner else it.proposer },
        ))
    }

    for (verb in listOf("POST", "DELETE")) {
        route(verb, "users/{id}/follow") {
            val id = user()
            if (id == account.me.id) throw ErrorAnswer(400, "VALIDATION_ERROR", "cannot follow yourself")
            val followers = social.followers.getOrPut(id) { LinkedHashMap() }
            if (verb == "POST") followers.getOrPut(account.me.id) { now() } else followers.remove(account.me.id)
            ok(FollowResponse.serializer(), FollowResponse(verb == "POST", followers.size))
        }
    }

    // Newest follower first.
    route("GET", "users/{id}/followers") {
        val items = social.followers[user()].orEmpty().entries.reversed().map { (id, since) ->
            card(id).let { FollowerItem(id, it.displayName, it.avatarUrl, accounts.getValue(id).me.isHost, since = since) }
        }
        ok(FollowersResponse.serializer(), FollowersResponse(items))
    }

    for (path in listOf("me/following", "users/{id}/following")) {
        route("GET", path) {
            val follower = if (path.startsWith("me/")) account.me.id else user()
            val limit = query("limit")?.toIntOrNull() ?: 50
            val items = social.followers.filterValues { follower in it }.keys.take(limit).map { id ->
                card(id).let { FollowingItem(id, it.displayName, it.avatarUrl, accounts.getValue(id).me.isHost) }
            }
            ok(FollowingResponse.serializer(), FollowingResponse(items))
        }
    }

    /** Pending offers past their expiry lapse, and the ring's price goes back to the proposer. */
    fun expireOffers() = social.cps.values.filter { it.status == "pending" && Instant.parse(it.expiresAt).isBefore(Instant.now()) }.forEach {
        social.cps[it.id] = it.copy(status = "expired")
        giveDiamonds(it.proposer.userId, it.cost)
    }

    // The ring's price is held from the proposer's diamonds while the offer waits.
    route("POST", "cp/propose") {
        expireOffers()
        val body = body(ProposeCpBody.serializer())
        val me = account.me.id
        if (body.userId == me) throw ErrorAnswer(400, "VALIDATION_ERROR", "cannot propose to yourself")
        val busy = social.cps.values.filter { it.status in setOf("pending", "active") && (it.proposer.userId == me || it.partner.userId == me) }
        if (busy.any { it.status == "active" }) throw ErrorAnswer(409, "ALREADY_IN_CP", "You already have a CP")
        if (busy.isNotEmpty()) throw ErrorAnswer(409, "CP_PROPOSAL_PENDING", "You have an open offer")
        if (account.me.wallet.diamond < CP_RING_PRICE) throw ErrorAnswer(402, "INSUFFICIENT_FUNDS", "Not enough diamonds")
        giveDiamonds(me, -CP_RING_PRICE)
        val cp = CpDto(newId(), "pending", card(me), card(body.userId), body.message, CP_RING_PRICE, now(),
            Instant.now().plus(CP_OFFER_HOURS, ChronoUnit.HOURS).toString())
        social.cps[cp.id] = cp
        ok(CpDto.serializer(), cp)
    }

    route("GET", "me/cp") {
        expireOffers()
        val me = account.me.id
        val cps = social.cps.values
        ok(MyCpResponse.serializer(), MyCpResponse(
            active = cps.firstOrNull { it.status == "active" && (it.proposer.userId == me || it.partner.userId == me) },
            incoming = cps.filter { it.status == "pending" && it.partner.userId == me },
            outgoing = cps.firstOrNull { it.status == "pending" && it.proposer.userId == me },
        ))
    }

    route("GET", "cp/leaderboard") {
        val limit = query("limit")?.toIntOrNull() ?: 50
        ok(CpListResponse.serializer(), CpListResponse(social.cps.values.filter { it.status == "active" }.take(limit)))
    }

    // accept/decline are the partner's answer to a pending offer, cancel is the proposer's, break ends an active CP;
    // a declined or cancelled offer gives the ring's price back.
    route("POST", "cp/{id}/{action}") {
        expireOffers()
        val cp = social.cps[pathId()] ?: throw notFound()
        val me = account.me.id
        val (allowed, status) = when (path("action")) {
            "accept" -> (cp.status == "pending" && cp.partner.userId == me) to "active"
            "decline" -> (cp.status == "pending" && cp.partner.userId == me) to "declined"
            "cancel" -> (cp.status == "pending" && cp.proposer.userId == me) to "cancelled"
            "break" -> (cp.status == "active" && (cp.partner.userId == me || cp.proposer.userId == me)) to "broken"
            else -> throw notFound()
        }
        val code = if (cp.status == "expired") "CP_EXPIRED" else if (status == "broken") "NOT_IN_CP" else "CP_NOT_PENDING"
        if (!allowed) throw ErrorAnswer(409, code, "Not allowed in state ${cp.status}")
        if (status == "declined" || status == "cancelled") giveDiamonds(cp.proposer.userId, cp.cost)
        val updated = cp.copy(status = status, acceptedAt = if (status == "active") now() else cp.acceptedAt)
        social.cps[cp.id] = updated
        ok(CpDto.serializer(), updated)
    }

    // Either partner ends the active CP.
    route("POST", "me/cp/break") {
        val me = account.me.id
        val cp = social.cps.values.firstOrNull { it.status == "active" && (it.proposer.userId == me || it.partner.userId == me) }
            ?: throw ErrorAnswer(404, "NOT_FOUND", "No active CP")
        social.cps[cp.id] = cp.copy(status = "broken")
        ok(EndedDto.serializer(), EndedDto(true))
    }

    route("POST", "families") {
        val body = body(CreateFamilyBody.serializer())
        val me = account.me.id
        if (body.name.isBlank()) throw ErrorAnswer(400, "VALIDATION_ERROR", "name is required")
        if (social.members.values.any { me in it }) throw ErrorAnswer(409, "ALREADY_IN_FAMILY", "Already in a family")
        // Founding a family costs its fee in diamonds.
        if (account.me.wallet.diamond < FAMILY_FEE) throw ErrorAnswer(402, "INSUFFICIENT_FUNDS", "Not enough diamonds")
        account.me = account.me.copy(wallet = account.me.wallet.copy(diamond = account.me.wallet.diamond - FAMILY_FEE))
        val family = FamilyDto(newId(), body.name, body.tag, body.notice, card(me), createdAt = now())
        social.families[family.id] = family
        social.members[family.id] = linkedMapOf(me to "owner")
        ok(FamilyDto.serializer(), familyFor(family, me))
    }

    route("GET", "families") {
        val q = query("q")?.lowercase()
        val limit = query("limit")?.toIntOrNull() ?: 30
        val items = social.families.values.filter { q == null || q in it.name.lowercase() || q in it.tag.lowercase() }
        ok(FamiliesResponse.serializer(), FamiliesResponse(items.map { familyFor(it, account.me.id) }.sortedBy { it.rank }.take(limit)))
    }

    route("GET", "me/family") {
        val id = social.members.entries.firstOrNull { account.me.id in it.value }?.key
        ok(MyFamilyResponse.serializer(), MyFamilyResponse(id?.let { familyFor(social.families.getValue(it), account.me.id) }))
    }

    route("GET", "families/{id}") {
        ok(FamilyDto.serializer(), familyFor(social.families[pathId()] ?: throw notFound(), account.me.id))
    }

    route("GET", "families/{id}/requests") {
        if (pathId() !in social.families) throw notFound()
        ok(FamilyRequestsResponse.serializer(), FamilyRequestsResponse(social.requests[pathId()].orEmpty()))
    }

    // A join request waits for the family's owner or an elder; one family per user, one request per family.
    route("POST", "families/{id}/join") {
        val id = pathId()
        val me = account.me.id
        if (id !in social.families) throw notFound()
        if (social.members.values.any { me in it }) throw ErrorAnswer(409, "ALREADY_IN_FAMILY", "Already in a family")
        val pending = social.requests.getOrPut(id) { mutableListOf() }
        if (pending.none { it.userId == me }) {
            val card = card(me)
            pending += FamilyRequestDto(newId(), me, card.displayName, card.avatarUrl, body(FamilyJoinBody.serializer()).message, now())
        }
        ok(RequestedDto.serializer(), RequestedDto(true))
    }

    route("POST", "family-requests/{id}/{action}") {
        val requestId = pathId()
        val (familyId, request) = social.requests.entries.firstNotNullOfOrNull { (family, list) -> list.firstOrNull { it.id == requestId }?.let { family to it } }
            ?: throw notFound()
        if (social.members.getValue(familyId)[account.me.id] !in setOf("owner", "elder")) throw ErrorAnswer(403, "FORBIDDEN", "Only the owner or an elder answers requests")
        val accept = when (path("action")) { "accept" -> true; "reject" -> false; else -> throw notFound() }
        social.requests.getValue(familyId).remove(request)
        if (accept) {
            if (social.members.values.any { request.userId in it }) throw ErrorAnswer(409, "ALREADY_IN_FAMILY", "Already in a family")
            social.members.getValue(familyId)[request.userId] = "member"
        }
        ok(StateDto.serializer(), StateDto(if (accept) "accepted" else "rejected"))
    }

    // The owner sets a member's role ("elder", "member", "owner" hands the family over) or removes them ("kick").
    route("POST", "families/{id}/members/{userId}") {
        val id = pathId()
        val roles = social.members[id] ?: throw notFound()
        val target = pathId("userId")
        if (roles[account.me.id] != "owner") throw ErrorAnswer(403, "FORBIDDEN", "Only the owner manages members")
        if (target !in roles || target == account.me.id) throw notFound()
        when (val action = body(MemberActionBody.serializer()).action) {
            "kick" -> roles.remove(target)
            "member" -> roles[target] = "member"
            "elder" -> {
                val family = social.families.getValue(id)
                if (roles.values.count { it == "elder" } >= family.maxAssistants) throw ErrorAnswer(409, "FAMILY_ASSISTANT_LIMIT", "Too many assistants")
                roles[target] = "elder"
            }
            "owner" -> {
                roles[target] = "owner"
                roles[account.me.id] = "member"
                social.families[id] = social.families.getValue(id).copy(owner = card(target))
            }
            else -> throw ErrorAnswer(400, "VALIDATION_ERROR", "unknown action $action")
        }
        ok(OkFlagDto.serializer(), OkFlagDto(true))
    }

    // The owner or an elder sets the notice; a blank one clears it.
    route("PATCH", "families/{id}") {
        val family = social.families[pathId()] ?: throw notFound()
        if (social.members[family.id].orEmpty()[account.me.id] !in setOf("owner", "elder")) throw ErrorAnswer(403, "FORBIDDEN", "Only the owner or an elder")
        val updated = family.copy(notice = body(FamilyNoticeBody.serializer()).notice?.takeIf { it.isNotBlank() })
        social.families[family.id] = updated
        ok(FamilyDto.serializer(), familyFor(updated, account.me.id))
    }

    // The owner leaves last, which closes the family; with members left they hand it over first.
    route("POST", "me/family/leave") {
        val me = account.me.id
        val (id, roles) = social.members.entries.firstOrNull { me in it.value } ?: throw ErrorAnswer(403, "NOT_IN_FAMILY", "Not in a family")
        if (roles[me] == "owner" && roles.size > 1) throw ErrorAnswer(409, "OWNER_MUST_TRANSFER", "Hand the family over first")
        roles.remove(me)
        if (roles.isEmpty()) {
            social.members.remove(id)
            social.families.remove(id)
        }
        ok(LeftDto.serializer(), LeftDto(true))
    }

    // Members only; newest first, the page before `beforeId` when given.
    route("GET", "families/{id}/messages") {
        val id = pathId()
        if (account.me.id !in social.members[id].orEmpty()) throw ErrorAnswer(403, "NOT_FAMILY_MEMBER", "Not a member")
        val before = query("beforeId")?.toLongOrNull()
        val page = social.messages[id].orEmpty().reversed().filter { before == null || it.id < before }.take(20)
        ok(FamilyMessagesResponse.serializer(), FamilyMessagesResponse(page, if (page.size == 20) page.last().id else null))
    }

    route("POST", "families/{id}/messages") {
        val id = pathId()
        val me = account.me.id
        if (me !in social.members[id].orEmpty()) throw ErrorAnswer(403, "NOT_FAMILY_MEMBER", "Not a member")
        val body = body(FamilyMessageBody.serializer())
        if (body.body.isBlank()) throw ErrorAnswer(400, "VALIDATION_ERROR", "body is required")
        val sender = card(me)
        val message = FamilyMessageDto(newId(), id, body.body, now(), sender, me, sender.displayName, sender.avatarUrl)
        social.messages.getOrPut(id) { mutableListOf() } += message
        ok(FamilyMessageDto.serializer(), message)
    }

    /** [moment] as [viewer] sees it: another's blurred photo stays locked until paid for (the stand-in makes no blurred copy: the preview is the photo's link). */
    fun MomentDto.forViewer(viewer: Long): MomentDto {
        val seen = copy(mine = author.userId == viewer, likedByMe = viewer in social.likes[id].orEmpty(), authorInfo = authorInfo.copy(isFollowing = viewer in social.followers[author.userId].orEmpty()))
        return if (!blurred || seen.mine || (id to viewer) in social.unlocked) seen
        else seen.copy(imageUrl = null, previewUrl = previewUrl ?: imageUrl, locked = true, unlockPriceDiamond = MOMENT_UNLOCK_PRICE)
    }

    /** A page of [moments] for the caller, newest first, before `beforeId` when given. */
    fun LuckyServer.Call.momentPage(moments: List<MomentDto>): MomentFeedResponse {
        val me = account.me.id
        val before = query("beforeId")?.toLongOrNull()
        val limit = query("limit")?.toIntOrNull() ?: 20
        val page = moments.reversed().filter { before == null || it.id < before }.take(limit).map { it.forViewer(me) }
        return MomentFeedResponse(page, if (page.size == limit) page.last().id else null)
    }

    route("POST", "moments") {
        val body = body(CreateMomentBody.serializer())
        if (body.body == null && body.imageUrl == null && body.video == null && body.linkUrl == null) {
            throw ErrorAnswer(400, "VALIDATION_ERROR", "a moment needs text or media")
        }
        // Its share link is on the app's site, as a room's invite link is (buildRoomInviteText).
        val id = newId()
        val moment = MomentDto(
            id, card(account.me.id), body.body, body.imageUrl, mine = true, createdAt = now(),
            blurred = body.blurred, previewUrl = body.previewUrl, shareUrl = "https://demoapp.example/m/$id",
            link = body.linkUrl?.let { MomentLinkDto("link", it) },
            video = body.video?.let { MomentVideoDto(it.url, it.url, it.width, it.height, remainingMs = it.durationMs.toLong(), durationMs = it.durationMs.toLong()) },
            // a story stays up for a day
            storyUntil = if (body.story == true) Instant.now().plus(1, ChronoUnit.DAYS).toString() else null,
        )
        social.moments[moment.id] = moment
        ok(MomentDto.serializer(), moment)
    }

    // scope "following": only authors the caller follows.
    route("GET", "moments") {
        val me = account.me.id
        val following = query("scope") == "following"
        ok(MomentFeedResponse.serializer(), momentPage(social.moments.values.filter {
            !following || me in social.followers[it.author.userId].orEmpty()
        }))
    }

    route("GET", "users/{id}/moments") {
        val id = user()
        ok(MomentFeedResponse.serializer(), momentPage(social.moments.values.filter { it.author.userId == id }))
    }

    /** The family the caller belongs to; the family chat answers NOT_IN_FAMILY otherwise. */
    fun LuckyServer.Call.myFamilyId(): Long =
        social.members.entries.firstOrNull { account.me.id in it.value }?.key
            ?: throw ErrorAnswer(403, "NOT_IN_FAMILY", "Not in a family")

    // Newest page first in id order, the page before `beforeId` when given.
    route("GET", "me/family/chat") {
        val id = myFamilyId()
        val family = familyFor(social.families.getValue(id), account.me.id)
        val before = query("beforeId")?.toLongOrNull()
        val limit = query("limit")?.toIntOrNull() ?: 30
        val page = social.chat[id].orEmpty().filter { before == null || it.id < before }.takeLast(limit)
        ok(FamilyChatPageDto.serializer(), FamilyChatPageDto(
            FamilyChatInfoDto(id, family.name, family.tag, family.memberCount, myRole = family.myRole),
            page, if (page.size == limit) page.first().id else null,
        ))
    }

    // A resend with the same clientId answers the stored message as replayed.
    route("POST", "me/family/chat") {
        val id = myFamilyId()
        val me = account.me.id
        val body = body(FamilyChatSendBody.serializer())
        if (body.text.isBlank()) throw ErrorAnswer(400, "VALIDATION_ERROR", "text is required")
        if (social.mutes[id to me]?.isAfter(Instant.now()) == true) throw ErrorAnswer(403, "USER_MUTED", "Muted in the family chat")
        val messages = social.chat.getOrPut(id) { mutableListOf() }
        messages.firstOrNull { it.sender.userId == me && it.clientId == body.clientId }?.let {
            return@route ok(FamilyChatSendResponse.serializer(), FamilyChatSendResponse(it, replayed = true))
        }
        val sender = card(me)
        val message = FamilyChatMessageDto(newId(), id, FamilyChatSenderDto(me, sender.displayName, sender.avatarUrl,
            social.members.getValue(id)[me]), body.text, body.clientId, now())
        messages += message
        ok(FamilyChatSendResponse.serializer(), FamilyChatSendResponse(message))
    }

    // The read mark only moves forward; the others' messages after it are unread.
    route("POST", "me/family/chat/read") {
        val key = myFamilyId() to account.me.id
        val mark = maxOf(social.chatRead[key] ?: 0L, body(FamilyChatReadBody.serializer()).lastId)
        social.chatRead[key] = mark
        ok(FamilyChatReadResponse.serializer(), FamilyChatReadResponse(mark, social.chat[key.first].orEmpty().count { it.id > mark && it.sender.userId != key.second }))
    }

    // The owner or an elder mutes a plain member in the family chat for `minutes`; null lifts the mute.
    route("POST", "families/{id}/members/{userId}/mute") {
        val id = pathId()
        val roles = social.members[id] ?: throw notFound()
        val target = pathId("userId")
        if (roles[account.me.id] !in setOf("owner", "elder") || roles[target] != "member") throw ErrorAnswer(403, "FORBIDDEN", "Not allowed to mute")
        val minutes = body(JsonObject.serializer())["minutes"]?.jsonPrimitive?.intOrNull
        val until = minutes?.let { Instant.now().plus(it.toLong(), ChronoUnit.MINUTES) }
        if (until == null) social.mutes -= id to target else social.mutes[id to target] = until
        ok(OrgMutedDto.serializer(), OrgMutedDto(until?.toString()))
    }

    // One's own message; the owner any, an elder a plain member's.
    route("DELETE", "me/family/chat/{id}") {
        val id = myFamilyId()
        val messages = social.chat[id].orEmpty().toMutableList()
        val message = messages.firstOrNull { it.id == pathId() } ?: throw notFound()
        val roles = social.members.getValue(id)
        val role = roles[account.me.id]
        val allowed = message.sender.userId == account.me.id || role == "owner" || (role == "elder" && roles[message.sender.userId] == "member")
        if (!allowed) throw ErrorAnswer(403, "FORBIDDEN", "Not allowed to delete this message")
        social.chat[id] = messages.apply { remove(message) }
        ok(FamilyChatDeletedDto.serializer(), FamilyChatDeletedDto(true))
    }

    route("GET", "moments/{id}") {
        ok(MomentDto.serializer(), moment().forViewer(account.me.id))
    }

    // The viewer pays a blurred moment's price once; answered as the viewer now sees it.
    route("POST", "moments/{id}/unlock") {
        val moment = moment()
        val me = account.me
        if (moment.forViewer(me.id).locked) {
            if (me.wallet.diamond < MOMENT_UNLOCK_PRICE) throw ErrorAnswer(402, "INSUFFICIENT_FUNDS", "Not enough diamonds")
            server.giveDiamonds(me.id, -MOMENT_UNLOCK_PRICE.toLong())
            social.unlocked += moment.id to me.id
        }
        ok(MomentDto.serializer(), moment.forViewer(me.id))
    }

    // A like is one per user; the moment's count is the number of users who like it.
    for (verb in listOf("POST", "DELETE")) {
        route(verb, "moments/{id}/like") {
            val moment = moment()
            val likers = social.likes.getOrPut(moment.id) { LinkedHashMap() }
            if (verb == "POST") likers.getOrPut(account.me.id) { now() } else likers -= account.me.id
            social.moments[moment.id] = moment.copy(likeCount = likers.size)
            ok(LikeResponse.serializer(), LikeResponse(account.me.id in likers, likers.size))
        }
    }

    /** [comment] as [viewer] sees it. */
    fun CommentDto.forViewer(viewer: Long) = copy(mine = author.userId == viewer)

    // Oldest first, the first `limit`.
    route("GET", "moments/{id}/comments") {
        val moment = moment()
        val limit = query("limit")?.toIntOrNull() ?: 50
        ok(CommentsResponse.serializer(), CommentsResponse(social.comments[moment.id].orEmpty().take(limit).map { it.forViewer(account.me.id) }))
    }

    route("POST", "moments/{id}/comments") {
        val moment = moment()
        val text = body(CommentRequest.serializer()).body.trim()
        if (text.isEmpty()) throw ErrorAnswer(400, "VALIDATION_ERROR", "body is required")
        val comment = CommentDto(newId(), card(account.me.id), text, mine = true, createdAt = now())
        val list = social.comments.getOrPut(moment.id) { mutableListOf() }.apply { add(comment) }
        social.moments[moment.id] = moment.copy(commentCount = list.size)
        ok(CommentDto.serializer(), comment)
    }

    // One's own comment, or any comment on one's own moment.
    route("DELETE", "moments/{id}/comments/{commentId}") {
        val moment = moment()
        val list = social.comments[moment.id] ?: throw notFound()
        val comment = list.firstOrNull { it.id == pathId("commentId") } ?: throw notFound()
        if (comment.author.userId != account.me.id && moment.author.userId != account.me.id) throw ErrorAnswer(403, "FORBIDDEN", "Not your comment")
        list.remove(comment)
        social.moments[moment.id] = moment.copy(commentCount = list.size)
        ok(DeletedDto.serializer(), DeletedDto())
    }

    // Each user counts once.
    route("POST", "moments/{id}/view") {
        val moment = moment()
        val viewers = social.viewers.getOrPut(moment.id) { LinkedHashSet() }.apply { add(account.me.id) }
        social.moments[moment.id] = moment.copy(viewCount = viewers.size.toLong())
        ok(MomentViewCount.serializer(), MomentViewCount(viewers.size.toLong()))
    }

    route("DELETE", "moments/{id}") {
        val moment = social.moments[pathId()] ?: throw notFound()
        if (moment.author.userId != account.me.id) throw ErrorAnswer(403, "FORBIDDEN", "Not your moment")
        social.moments.remove(moment.id)
        ok(DeletedDto.serializer(), DeletedDto())
    }

    // A gift on someone else's moment, paid from the sender's diamonds to the author's gold; the same
    // idempotency key is one gift.
    route("POST", "moments/{id}/gifts") {
        val body = body(MomentGiftBody.serializer())
        social.momentGifts[body.idempotencyKey]?.let { return@route ok(MomentGiftResponse.serializer(), it) }
        val moment = moment()
        if (moment.author.userId == account.me.id) throw ErrorAnswer(400, "CANNOT_GIFT_SELF", "Your own moment")
        val gift = roomCore.gifts.firstOrNull { it.id == body.giftId } ?: throw ErrorAnswer(404, "GIFT_NOT_FOUND", "No gift ${body.giftId}")
        if (body.quantity < 1) throw ErrorAnswer(400, "INVALID_QUANTITY", "quantity must be at least 1")
        val price = gift.priceDiamond * body.quantity
        val sender = account
        if (sender.me.wallet.diamond < price) throw ErrorAnswer(402, "INSUFFICIENT_FUNDS", "Not enough diamonds")
        sender.me = sender.me.copy(wallet = sender.me.wallet.copy(diamond = sender.me.wallet.diamond - price))
        accounts[moment.author.userId]?.let { it.me = it.me.copy(wallet = it.me.wallet.copy(gold = it.me.wallet.gold + price)) }
        addToBond(sender.me.id, moment.author.userId, price)
        val updated = moment.copy(giftCount = moment.giftCount + body.quantity)
        social.moments[moment.id] = updated
        val answer = MomentGiftResponse(moment.id, updated.giftCount, sender.me.wallet.diamond, newId())
        social.momentGifts[body.idempotencyKey] = answer
        ok(MomentGiftResponse.serializer(), answer)
    }

    route("POST", "moments/{id}/share-followers") {
        val moment = social.moments[pathId()] ?: throw notFound()
        if (moment.author.userId != account.me.id) throw ErrorAnswer(403, "FORBIDDEN", "Not your moment")
        social.shares[moment.id] = (social.shares[moment.id] ?: 0) + 1
        ok(ShareFollowersResponse.serializer(), ShareFollowersResponse())
    }

    // Authors with stories still up, each with those moments; `userId` narrows it to one author.
    // The day's most liked moment with a photo.
    route("GET", "moments/top-today") {
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        val top = social.moments.values.filter { it.imageUrl != null && it.createdAt.startsWith(today) }.maxByOrNull { it.likeCount }
        // as the caller sees it: a blurred one not unlocked hands its preview, as the moments list does
        ok(GununDurumuDto.serializer(), GununDurumuDto(top?.forViewer(account.me.id)?.let { GununDurumuItem(it.id, it.imageUrl ?: it.previewUrl!!, it.author.displayName, it.likeCount) }))
    }

    route("GET", "moments/stories") {
        val only = query("userId")?.toLongOrNull()
        val live = social.moments.values.filter { m ->
            m.storyUntil?.let { Instant.parse(it).isAfter(Instant.now()) } == true && (only == null || m.author.userId == only)
        }
        ok(StoriesResponse.serializer(), StoriesResponse(live.groupBy { it.author.userId }.values.map { StoryUserDto(it.first().author, it) }))
    }

    // Each item marked whether the caller has it on.
    route("GET", "store/items") {
        val on = social.equipped[account.me.id].orEmpty()
        ok(StoreItemsResponse.serializer(), StoreItemsResponse(social.catalogue.filter { server.onSale(it.code) }.map { it.copy(equipped = it.code in on) }))
    }

    /** The items [userId] owns, each marked whether it is on. */
    fun ownedItems(userId: Long): StoreItemsResponse {
        val mine = social.owned[userId].orEmpty()
        val on = social.equipped[userId].orEmpty()
        return StoreItemsResponse(social.catalogue.filter { it.code in mine }.map { it.copy(equipped = it.code in on) })
    }

    route("GET", "me/items") { ok(StoreItemsResponse.serializer(), ownedItems(account.me.id)) }

    // Putting an item on takes off the other of its kind.
    route("POST", "me/items/{code}/equip") {
        val me = account.me.id
        val item = social.catalogue.firstOrNull { it.code == path("code") && it.code in social.owned[me].orEmpty() } ?: throw notFound()
        val on = social.equipped.getOrPut(me) { LinkedHashSet() }
        if (body(EquipBody.serializer()).equipped) {
            on.removeAll { code -> social.catalogue.first { it.code == code }.kind == item.kind }
            on += item.code
        } else {
            on -= item.code
        }
        ok(StoreItemsResponse.serializer(), ownedItems(me))
    }

    // Paid from the wallet in the chosen currency; the same idempotency key is one purchase.
    route("POST", "store/purchase") {
        val body = body(PurchaseBody.serializer())
        social.purchases[body.idempotencyKey]?.let { return@route ok(StoreItemDto.serializer(), it) }
        val item = social.catalogue.firstOrNull { it.code == body.itemCode && server.onSale(it.code) } ?: throw notFound()
        val wallet = account.me.wallet
        val price = when (body.currency) {
            "DIAMOND" -> item.priceDiamond
            "COIN" -> item.priceCoin
            else -> null
        } ?: throw ErrorAnswer(400, "VALIDATION_ERROR", "not sold for ${body.currency}")
        val balance = if (body.currency == "DIAMOND") wallet.diamond else wallet.coin
        if (balance < price) throw ErrorAnswer(402, "INSUFFICIENT_FUNDS", "Not enough ${body.currency}")
        account.me = account.me.copy(wallet = if (body.currency == "DIAMOND") wallet.copy(diamond = wallet.diamond - price) else wallet.copy(coin = wallet.coin - price))
        val owner = body.giftTo ?: account.me.id
        social.owned.getOrPut(owner) { LinkedHashSet() } += item.code
        social.purchases[body.idempotencyKey] = item
        ok(StoreItemDto.serializer(), item)
    }

    // The weekly league: one group of every account, ranked by the diamonds each spent on room gifts
    // (RoomCoreRoutes.kt); the first 5 go up a tier and the last 5 down, as the league screen says.
    route("GET", "league") {
        val spent = mutableMapOf<Long, Long>()
        roomCore.senders.values.forEach { room -> room.forEach { (id, diamonds) -> spent.merge(id, diamonds, Long::plus) } }
        val ranked = accounts.keys.sortedByDescending { spent[it] ?: 0L }
        val rows = ranked.mapIndexed { i, id ->
            val zone = if (i < 5) "up" else if (i >= ranked.size - 5) "down" else "stay"
            card(id).let { LigSatiriDto(i + 1, id, it.displayName, it.avatarUrl, spent[id] ?: 0L, zone) }
        }
        val me = rows.first { it.userId == account.me.id }
        val ends = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atStartOfDay().toInstant(ZoneOffset.UTC)
        ok(LigDto.serializer(), LigDto(endsAt = ends.toString(), groupSize = rows.size, me = LigBenDto(me.rank, me.points, me.zone), items = rows))
    }

    // The moment race: authors ranked by what their moments drew (likes, comments, gifts, shares to followers).
    route("GET", "rooms/moment-ranking") {
        val entries = social.moments.values.groupBy { it.author.userId }.map { (id, moments) ->
            val likes = moments.sumOf { it.likeCount }
            val comments = moments.sumOf { it.commentCount }
            val shares = moments.sumOf { social.shares[it.id] ?: 0 }
            val author = moments.first().author
            MomentRankItem(0, id, author.displayName, author.avatarUrl, likes + comments + shares + moments.sumOf { it.giftCount }, likes, comments, shares)
        }.sortedByDescending { it.score }.mapIndexed { i, item -> item.copy(rank = i + 1) }
        ok(MomentRankingDto.serializer(), MomentRankingDto(active = true, entries = entries))
    }

    // A done task's diamonds go to the wallet, once a day.
    route("POST", "me/tasks/{code}/claim") {
        val me = account.me.id
        val task = dailyTasks(me).firstOrNull { it.code == path("code") } ?: throw notFound()
        if (task.claimed) throw ErrorAnswer(409, "TASK_ALREADY_CLAIMED", "Already claimed today")
        if (!task.done) throw ErrorAnswer(400, "TASK_NOT_COMPLETED", "${task.progress}/${task.target}")
        social.claimedTasks.getOrPut(me to today()) { mutableMapOf() }[task.code] = task.reward
        val wallet = account.me.wallet
        account.me = account.me.copy(wallet = wallet.copy(diamond = wallet.diamond + task.reward))
        ok(RewardResponse.serializer(), RewardResponse(task.reward))
    }

    route("GET", "users/{id}/bond") { ok(BagDto.serializer(), social.bond(account.me.id, user())) }

    // A user's gift wall: the gifts they received in the rooms (AccountRoutes.kt's records), one row a gift with its
    // count and diamonds, the most diamonds first; with the diamonds of them all and how many sent them.
    route("GET", "gifts/wall/{userId}") {
        val received = server.accountState.gifts.filter { it.receiverId == pathId("userId") }
        val items = received.groupBy { it.gift.id }.values.map { rows ->
            val gift = rows.first().gift
            GiftWallItem(gift.id.toInt(), gift.code, gift.nameTr, gift.iconUrl, rows.sumOf { it.quantity }, rows.sumOf { it.totalDiamond }, rows.last().createdAt)
        }.sortedByDescending { it.diamonds }.take(query("limit")?.toIntOrNull() ?: 12)
        ok(GiftWallResponse.serializer(), GiftWallResponse(items, received.sumOf { it.totalDiamond }, received.map { it.senderId }.distinct().size))
    }

    // The caller's bonds, strongest first.
    route("GET", "me/bonds") {
        val me = account.me.id
        val items = social.bonds.keys.filter { me in it.toList() }.map { if (it.first == me) it.second else it.first }.map { other ->
            val bond = social.bond(me, other)
            card(other).let { BagSatiriDto(other, it.displayName, it.avatarUrl, bond.points, bond.level, bond.next, bond.from, bond.fading) }
        }.sortedByDescending { it.points }
        ok(BaglarimDto.serializer(), BaglarimDto(items, BOND_LEVELS))
    }

    // The rooms that have taken a level past the first, highest first, then by the diamonds of the gifts received in
    // them so far (RoomCoreRoutes.kt).
    route("GET", "rooms/levels") {
        val limit = query("limit")?.toIntOrNull() ?: 50
        val received = roomCore.giftStats.mapValues { (_, stats) -> stats.values.sumOf { it.diamonds } }
        val items = server.rooms.values.map { it.detail }.filter { it.level > 1 }
            .sortedWith(compareByDescending<RoomDetail> { it.level }.thenByDescending { received[it.id] ?: 0L }).take(limit)
            .mapIndexed { i, room ->
                OdaLevelSatiri(i + 1, room.id, room.publicRoomId, room.title, room.coverUrl, room.ownerUserId, room.ownerName,
                    room.ownerAvatarUrl, room.status == "live", received[room.id] ?: 0L, room.level)
            }
        ok(OdaLevelListesiDto.serializer(), OdaLevelListesiDto(items))
    }
}
