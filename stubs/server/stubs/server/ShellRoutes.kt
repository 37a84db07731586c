/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: the account
 * settings behind `me/dm-settings` (the call policy, and the DM policy that ChatRoutes.kt's conversations and sends obey) and `me/notification-settings`, the block list (`users/{id}/block`, `me/blocks`) and the wallet
 * (`wallet`, `wallet/history`, `wallet/withdrawals/config`, the diamond packages of `wallet/products`), and binding an e-mail to the account
 * (`me/email/request-code`, `me/email/confirm`), and the daily check-in (`me/tasks`, `me/checkin`; the tasks are SocialRoutes.kt's), whose
 * diamonds go to the wallet, and the profile edit (`PATCH me`): each field sent replaces the saved one;
 * the user leaderboards (`leaderboards`) and the room ranking (`rooms/ranking`) rank the gifts sent in
 * the rooms (RoomCoreRoutes.kt); the admin's cash box (`admin/dashboard/kasa`) holds half of the pouches rains left unopened;
 * the rooms' live support line (`rooms/support-settings`, the admin's; `rooms/support`, what a room's menu is offered).
 */
package stubs.server

import com.pelvalin.app.data.net.BlockResponse
import com.pelvalin.app.data.net.BlockedItem
import com.pelvalin.app.data.net.BlocksResponse
import com.pelvalin.app.data.net.CheckinInfo
import com.pelvalin.app.data.net.CheckinResponse
import com.pelvalin.app.data.net.DestekAyarBody
import com.pelvalin.app.data.net.DestekAyarDto
import com.pelvalin.app.data.net.DestekDto
import com.pelvalin.app.data.net.DmSettingsBody
import com.pelvalin.app.data.net.DmSettingsDto
import com.pelvalin.app.data.net.EmailBoundDto
import com.pelvalin.app.data.net.EmailCodeBody
import com.pelvalin.app.data.net.EmailConfirmBody
import com.pelvalin.app.data.net.HistoryItem
import com.pelvalin.app.data.net.HistoryResponse
import com.pelvalin.app.data.net.KasaHareketDto
import com.pelvalin.app.data.net.KasaHareketleriDto
import com.pelvalin.app.data.net.LeaderboardItem
import com.pelvalin.app.data.net.LeaderboardResponse
import com.pelvalin.app.data.net.RoomRankItemDto
import com.pelvalin.app.data.net.RoomRankingResponse
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.NotificationSettingsDto
import com.pelvalin.app.data.net.NotificationSettingsPatch
import com.pelvalin.app.data.net.ProductDto
import com.pelvalin.app.data.net.ProfileSocialsDto
import com.pelvalin.app.data.net.UpdateMeBody
import com.pelvalin.app.data.net.RequestCodeResponse
import com.pelvalin.app.data.net.TasksResponse
import com.pelvalin.app.data.net.WalletDto
import com.pelvalin.app.data.net.WithdrawalConfigDto
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.WeakHashMap

/** Per server: the e-mail each account asked a binding code for, with the code sent there. */
/** Diamonds of the check-in on each day of a seven-day streak. */
private val CHECKIN_REWARDS = listOf(10, 20, 30, 40, 50, 60, 100)

/** The diamond packages the server sells in the Play store: product id, diamonds, price in TRY. */
private val DIAMOND_PACKAGES = listOf(Triple("elmas_100", 100L, "49,99"), Triple("elmas_550", 550L, "249,99"))

private val emailOutboxes = WeakHashMap<LuckyServer, MutableMap<Long, Pair<String, String>>>()

/** Per server: each account's wallet history (below), whose check-ins the family league counts. */
private val ledgers = WeakHashMap<LuckyServer, MutableMap<Long, MutableList<HistoryItem>>>()

/** How many times [userId] checked in since [since]. */
internal fun LuckyServer.checkinsSince(userId: Long, since: Instant): Int =
    ledgers[this]?.get(userId).orEmpty().count { it.entryType == "checkin" && Instant.parse(it.createdAt) >= since }

/** The binding code last sent to [accountId]'s e-mail and not yet used, as the user reads it from the mail. */
fun LuckyServer.emailCode(accountId: Long): String? = synchronized(this) { emailOutboxes[this]?.get(accountId)?.second }

/** Per server: each account's DM policy, who may message it ("everyone", "following": those it follows, or "nobody"). */
private val dmPolicyMaps = WeakHashMap<LuckyServer, MutableMap<Long, String>>()

/** Whether [receiverId]'s DM policy lets [senderId] message it (ChatRoutes.kt's sends). */
internal fun LuckyServer.dmAllowed(senderId: Long, receiverId: Long): Boolean =
    when (dmPolicyMaps[this]?.get(receiverId)) { "nobody" -> false; "following" -> follows(receiverId, senderId); else -> true }

/** What went into the house's cash box: half of what each ended pouch rain left unopened (the dashboard sums it). */
internal fun LuckyServer.kasaMoves(): List<KasaHareketDto> = Instant.now().let { now ->
    pouchRains.filter { !it.falling(now) }.mapNotNull { rain ->
        val left = rain.amounts.filterIndexed { i, _ -> i !in rain.openedBy }.sum() / 2
        if (left > 0) KasaHareketDto(rain.dto.rainId, left, "pouch_rain", "in", "Kapılmayan yağmur", roomId = rain.roomId, createdAt = rain.dto.endsAt) else null
    }
}

internal fun LuckyServer.shellRoutes() {
    // Per account: the saved call and DM policies, and the ids it blocked in the order it blocked them.
    val callPolicies = mutableMapOf<Long, String>()
    val dmPolicies = mutableMapOf<Long, String>().also { dmPolicyMaps[this] = it }
    val blocked = mutableMapOf<Long, LinkedHashSet<Long>>()
    // Per account: its wallet history, oldest first; only the daily check-in below adds to it. The balances
    // are the account's own wallet, which gifts, bets and exchanges change as well.
    val ledger = mutableMapOf<Long, MutableList<HistoryItem>>().also { ledgers[this] = it }

    route("GET", "me/dm-settings") {
        ok(DmSettingsDto.serializer(), DmSettingsDto(callPolicies[account.me.id] ?: "everyone", dmPolicies[account.me.id] ?: "everyone"))
    }
    // Each policy sent replaces the saved one.
    route("PATCH", "me/dm-settings") {
        val body = body(DmSettingsBody.serializer())
        val sent = listOfNotNull(body.callPolicy, body.dmPolicy)
        if (sent.isEmpty() || sent.any { it.isBlank() }) throw ErrorAnswer(400, "VALIDATION_ERROR", "a policy is required")
        body.callPolicy?.let { callPolicies[account.me.id] = it }
        body.dmPolicy?.let { dmPolicies[account.me.id] = it }
        ok(DmSettingsDto.serializer(), DmSettingsDto(callPolicies[account.me.id] ?: "everyone", dmPolicies[account.me.id] ?: "everyone"))
    }
    // Per account: its notification switches; a patch changes only the switches it sends.
    val notificationSettings = mutableMapOf<Long, NotificationSettingsDto>()
    route("GET", "me/notification-settings") {
        ok(NotificationSettingsDto.serializer(), notificationSettings[account.me.id] ?: NotificationSettingsDto())
    }
    route("PATCH", "me/notification-settings") {
        val p = body(NotificationSettingsPatch.serializer())
        val s = notificationSettings[account.me.id] ?: NotificationSettingsDto()
        val saved = NotificationSettingsDto(
            p.follow ?: s.follow, p.gift ?: s.gift, p.levelUp ?: s.levelUp, p.pkInvite ?: s.pkInvite, p.dm ?: s.dm,
            p.followShare ?: s.followShare, p.familyMessage ?: s.familyMessage, p.announcement ?: s.announcement,
            p.roomInvite ?: s.roomInvite, p.familyChat ?: s.familyChat, p.profileView ?: s.profileView,
        )
        notificationSettings[account.me.id] = saved
        ok(NotificationSettingsDto.serializer(), saved)
    }
    route("POST", "users/{id}/block") {
        val target = pathId()
        if (target !in server.accounts || target == account.me.id) throw notFound()
        blocked.getOrPut(account.me.id) { LinkedHashSet() } += target
        ok(BlockResponse.serializer(), BlockResponse(true))
    }
    route("DELETE", "users/{id}/block") {
        if (blocked[account.me.id]?.remove(pathId()) != true) throw notFound()
        ok(BlockResponse.serializer(), BlockResponse(false))
    }
    route("GET", "me/blocks") {
        val items = blocked[account.me.id].orEmpty().map { id ->
            val me = server.accounts.getValue(id).me
            BlockedItem(me.id, me.displayName, me.avatarUrl)
        }
        ok(BlocksResponse.serializer(), BlocksResponse(items))
    }

    // The users ranked by the diamonds of the gifts sent so far in every room: "hosts" by what they
    // received, any other type by what they spent. The stand-in keeps no gift times, so every period
    // ranks the same gifts.
    route("GET", "leaderboards") {
        val limit = query("limit")?.toIntOrNull() ?: 50
        val totals = mutableMapOf<Long, Long>()
        if (query("type") == "hosts") {
            roomCore.giftStats.values.forEach { stats -> stats.values.forEach { totals.merge(it.userId, it.diamonds, Long::plus) } }
        } else {
            roomCore.senders.values.forEach { spent -> spent.forEach { (id, diamonds) -> totals.merge(id, diamonds, Long::plus) } }
        }
        val ranked = totals.entries.sortedByDescending { it.value }
        val items = ranked.take(limit).mapIndexed { i, (id, score) ->
            val me = server.accounts.getValue(id).me
            LeaderboardItem(i + 1, id, me.displayName, me.avatarUrl, score)
        }
        // The viewer's own place counts the whole ranking, not only the page sent.
        val myRank = ranked.indexOfFirst { it.key == account.me.id }.takeIf { it >= 0 }?.plus(1)
        ok(LeaderboardResponse.serializer(), LeaderboardResponse(query("type").orEmpty(), query("period").orEmpty(), items, myRank))
    }

    // The rooms ranked by the diamonds of the gifts received in them so far; rooms without gifts are left out.
    route("GET", "rooms/ranking") {
        val limit = query("limit")?.toIntOrNull() ?: 50
        val items = roomCore.giftStats.mapNotNull { (roomId, stats) -> server.rooms[roomId]?.let { it.detail to stats.values.sumOf { s -> s.diamonds } } }
            .filter { it.second > 0 }.sortedByDescending { it.second }.take(limit)
            .mapIndexed { i, (room, diamonds) ->
                RoomRankItemDto(i + 1, room.id, room.publicRoomId, room.title, room.coverUrl, room.ownerUserId, room.ownerName, room.ownerAvatarUrl, diamonds, room.status == "live")
            }
        ok(RoomRankingResponse.serializer(), RoomRankingResponse(period = query("period") ?: "hour", items = items))
    }

    route("GET", "wallet") {
        ok(WalletDto.serializer(), account.me.wallet)
    }
    // Only the Android store sells them.
    route("GET", "wallet/products") {
        val items = if (query("platform") != "android") emptyList() else DIAMOND_PACKAGES.map { (sku, diamonds, price) ->
            ProductDto(sku = sku, bonus = diamonds, key = sku, price = price, currency = "TRY")
        }
        ok(ListSerializer(ProductDto.serializer()), items)
    }
    route("GET", "wallet/history") {
        val limit = query("limit")?.toIntOrNull() ?: 50
        ok(HistoryResponse.serializer(), HistoryResponse(ledger[account.me.id].orEmpty().reversed().take(limit)))
    }
    route("GET", "wallet/withdrawals/config") {
        // A withdrawal needs the identity verified and an IBAN (AccountRoutes.kt keeps both with the KYC), and the least gold it takes (in dollars at the rate withdrawals are priced at).
        val iban = admin.kyc[account.me.id]?.iban
        ok(WithdrawalConfigDto.serializer(), WithdrawalConfigDto(enabled = true, minGold = MIN_GOLD, minUsd = (MIN_GOLD / GOLD_PER_USD).toInt(), goldAvailable = account.me.wallet.gold, kycStatus = account.me.kycStatus, ibanSet = iban != null, ibanMask = iban?.let(::maskIban)))
    }

    val emailCodes = mutableMapOf<Long, Pair<String, String>>().also { emailOutboxes[this] = it }
    route("POST", "me/email/request-code") {
        val email = body(EmailCodeBody.serializer()).email.trim()
        if (!email.contains('@')) throw ErrorAnswer(400, "VALIDATION_ERROR", "email is invalid")
        // Asking again for the same address keeps the code already sent; another address gets a new one.
        val alreadySent = emailCodes[account.me.id]?.first == email
        if (!alreadySent) emailCodes[account.me.id] = email to (100000..999999).random().toString()
        ok(RequestCodeResponse.serializer(), RequestCodeResponse(alreadySent = alreadySent))
    }
    route("POST", "me/email/confirm") {
        val body = body(EmailConfirmBody.serializer())
        if (body.password.length < 6) throw ErrorAnswer(400, "INVALID_PASSWORD", "Password is too short")
        val sent = emailCodes[account.me.id]
        if (sent == null || sent.first != body.email || sent.second != body.code) {
            throw ErrorAnswer(400, "SIGNUP_CODE_INVALID", "Wrong code")
        }
        emailCodes.remove(account.me.id)
        account.me = account.me.copy(email = body.email, emailVerified = true)
        ok(EmailBoundDto.serializer(), EmailBoundDto(body.email, true))
    }

    // Per account: the last day it checked in and its streak of consecutive days up to then.
    val checkins = mutableMapOf<Long, Pair<LocalDate, Int>>()
    fun checkinInfo(accountId: Long): CheckinInfo {
        val today = LocalDate.now(ZoneOffset.UTC)
        val (day, streak) = checkins[accountId] ?: (today.minusDays(2) to 0)
        val checkedToday = day == today
        // A missed day starts the streak again.
        val current = if (checkedToday || day == today.minusDays(1)) streak else 0
        val next = if (checkedToday) current else current + 1
        return CheckinInfo(checkedToday, current, CHECKIN_REWARDS[(next - 1) % CHECKIN_REWARDS.size], CHECKIN_REWARDS)
    }
    route("GET", "me/tasks") {
        ok(TasksResponse.serializer(), TasksResponse(day = LocalDate.now(ZoneOffset.UTC).toString(), checkin = checkinInfo(account.me.id),
            tasks = dailyTasks(account.me.id), earnedToday = earnedToday(account.me.id)))
    }
    route("POST", "me/checkin") {
        val info = checkinInfo(account.me.id)
        if (info.checkedToday) throw ErrorAnswer(409, "ALREADY_CHECKED_IN", "Already checked in today")
        checkins[account.me.id] = LocalDate.now(ZoneOffset.UTC) to info.streak + 1
        val wallet = account.me.wallet
        account.me = account.me.copy(wallet = wallet.copy(diamond = wallet.diamond + info.nextReward))
        val entries = ledger.getOrPut(account.me.id) { mutableListOf() }
        entries += HistoryItem(entries.size + 1L, currency = "DIAMOND", amount = info.nextReward.toLong(), balanceAfter = account.me.wallet.diamond, entryType = "checkin", createdAt = now())
        ok(CheckinResponse.serializer(), CheckinResponse(info.streak + 1, info.nextReward))
    }
    // The house's cash box (the admin dashboard's "Kasa"): half of what each ended pouch rain left unopened, newest first.
    route("GET", "admin/dashboard/kasa") {
        staff("admin")
        val moves = kasaMoves().sortedByDescending { it.createdAt }.take(query("limit")?.toIntOrNull() ?: 100)
        ok(KasaHareketleriDto.serializer(), KasaHareketleriDto(moves.sumOf { it.amount }, moves))
    }
    // The rooms' live support line as the admin set it; the room menu is offered it when it is on with a phone to call.
    var support = DestekAyarDto()
    route("GET", "rooms/support-settings") { staff("admin"); ok(DestekAyarDto.serializer(), support) }
    route("PUT", "rooms/support-settings") {
        staff("admin")
        val b = body(DestekAyarBody.serializer())
        support = DestekAyarDto(b.enabled, b.phone.trim(), b.minVip, b.hours.trim())
        ok(DestekAyarDto.serializer(), support)
    }
    route("GET", "rooms/support") {
        val s = support
        val on = s.enabled && s.phone.isNotEmpty()
        ok(DestekDto.serializer(), DestekDto(on, "tel:${s.phone}".takeIf { on }, s.hours.ifEmpty { null }, s.minVip))
    }
    route("PATCH", "me") {
        val b = body(UpdateMeBody.serializer())
        val me = account.me
        val socials = me.socials ?: ProfileSocialsDto()
        account.me = me.copy(
            displayName = b.displayName ?: me.displayName,
            avatarUrl = b.avatarUrl ?: me.avatarUrl,
            // A field left out stays; a cover sent as null is taken off.
            coverUrl = if (body(JsonObject.serializer())["coverUrl"] is JsonNull) null else b.coverUrl ?: me.coverUrl,
            bio = b.bio ?: me.bio,
            extraPhotos = b.extraPhotos ?: me.extraPhotos,
            birthDate = b.birthDate ?: me.birthDate,
            interests = b.interests ?: me.interests,
            gender = b.gender ?: me.gender,
            socials = socials.copy(
                tiktok = b.tiktokUsername ?: socials.tiktok,
                youtube = b.youtubeHandle ?: socials.youtube,
                instagram = b.instagramUsername ?: socials.instagram,
                facebook = b.facebookUsername ?: socials.facebook,
            ),
        )
        ok(MeDto.serializer(), account.me)
    }
}
