/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests and the start
 * command: the admin panel's users, sanctions, reports, moderators and their analysis, KYC review, dashboard, analytics,
 * broadcasts, salary policy, earning and social-link switches, banners, bot settings and the about page, and the user
 * calls that feed them (reporting, sending KYC, uploading a file such as its ID photo). Every admin route answers only an account whose
 * profile has the "admin" role, or a platform moderator holding the power the route needs; a
 * user becomes admin only by [makeAdmin], as an operator would set it up.
 */
package stubs.server

import com.pelvalin.app.data.net.AboutBody
import com.pelvalin.app.data.net.AdminGenderBody
import com.pelvalin.app.data.net.AdminGenderResponse
import com.pelvalin.app.data.net.AdminPurchaseItem
import com.pelvalin.app.data.net.AdminPurchasesTotals
import com.pelvalin.app.data.net.AdminPurchasesView
import com.pelvalin.app.data.net.AdminKycSummary
import com.pelvalin.app.data.net.AdminKycContactBody
import com.pelvalin.app.data.net.AdminAvatarUrlBody
import com.pelvalin.app.data.net.AdminKycFoto
import com.pelvalin.app.data.net.AdminKycDuplicate
import com.pelvalin.app.data.net.AdminAvatarResponse
import com.pelvalin.app.data.net.AdminClearSocialsBody
import com.pelvalin.app.data.net.AdminClearSocialsDto
import com.pelvalin.app.data.net.AdminDealerDto
import com.pelvalin.app.data.net.AdminDealersDto
import com.pelvalin.app.data.net.AdminDeviceBanResult
import com.pelvalin.app.data.net.AdminDeviceBanStatus
import com.pelvalin.app.data.net.AdminDeviceRow
import com.pelvalin.app.data.net.AdminDeviceUnbanResult
import com.pelvalin.app.data.net.AdminDevicesResponse
import com.pelvalin.app.data.net.AdminDmReviewBody
import com.pelvalin.app.data.net.AdminDmReviewDto
import com.pelvalin.app.data.net.AdminLevelAdjustBody
import com.pelvalin.app.data.net.AdminLevelAdjustResponse
import com.pelvalin.app.data.net.AdminReasonBody098
import com.pelvalin.app.data.net.AdminRenameBody
import com.pelvalin.app.data.net.AdminRenameDto
import com.pelvalin.app.data.net.AdminRolesResponse
import com.pelvalin.app.data.net.AdminSharedAccount
import com.pelvalin.app.data.net.AdminSocialHandlesDto
import com.pelvalin.app.data.net.AdminWalletState
import com.pelvalin.app.data.net.AdminWalletsResponse
import com.pelvalin.app.data.net.ModeratorActionDto
import com.pelvalin.app.data.net.ModeratorActionsResponse
import com.pelvalin.app.data.net.OkResponse
import com.pelvalin.app.data.net.ProfileSocialsDto
import com.pelvalin.app.data.net.WalletFreezeBody
import com.pelvalin.app.data.net.AboutDto
import com.pelvalin.app.data.net.AdminActiveSanction
import com.pelvalin.app.data.net.AdminBannerDto
import com.pelvalin.app.data.net.AdminAgenciesResponse
import com.pelvalin.app.data.net.AdminAgencyDto
import com.pelvalin.app.data.net.AdminBannersResponse
import com.pelvalin.app.data.net.AdminBotConfig
import com.pelvalin.app.data.net.AdminBotsBody
import com.pelvalin.app.data.net.AdminBotsView
import com.pelvalin.app.data.net.AdminBroadcastBody
import com.pelvalin.app.data.net.AdminBroadcastDto
import com.pelvalin.app.data.net.AdminBroadcastsResponse
import com.pelvalin.app.data.net.AdminCloseBody
import com.pelvalin.app.data.net.AdminCreateAgencyBody
import com.pelvalin.app.data.net.AdminDashboardDto
import com.pelvalin.app.data.net.AdminFamiliesResponse
import com.pelvalin.app.data.net.AdminFamilyDto
import com.pelvalin.app.data.net.AdminFamilyOwnerDto
import com.pelvalin.app.data.net.AdminKycDetail
import com.pelvalin.app.data.net.AdminKycItem
import com.pelvalin.app.data.net.AdminKycListResponse
import com.pelvalin.app.data.net.AdminPhoneBody
import com.pelvalin.app.data.net.AdminPhoneResponse
import com.pelvalin.app.data.net.AdminReasonBody
import com.pelvalin.app.data.net.AdminReport
import com.pelvalin.app.data.net.AdminReportsResponse
import com.pelvalin.app.data.net.AdminSanction
import com.pelvalin.app.data.net.AdminSanctionsResponse
import com.pelvalin.app.data.net.AdminSocialLinksBody
import com.pelvalin.app.data.net.AdminSocialLinksDto
import com.pelvalin.app.data.net.AdminUser
import com.pelvalin.app.data.net.AdminUserDetail
import com.pelvalin.app.data.net.ApplicationRejectBody
import com.pelvalin.app.data.net.BannerCreateBody
import com.pelvalin.app.data.net.BannerPatchBody
import com.pelvalin.app.data.net.AdminUsersResponse
import com.pelvalin.app.data.net.AnalizDto
import com.pelvalin.app.data.net.AnalizKisi
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.CreateSanctionBody
import com.pelvalin.app.data.net.EarningSettingsBody
import com.pelvalin.app.data.net.EarningSettingsDto
import com.pelvalin.app.data.net.GrantRoleBody
import com.pelvalin.app.data.net.HandleReportBody
import com.pelvalin.app.data.net.KycBody
import com.pelvalin.app.data.net.KycDto
import com.pelvalin.app.data.net.ModAnalizDetayDto
import com.pelvalin.app.data.net.ModAnalizDto
import com.pelvalin.app.data.net.ModHedefDto
import com.pelvalin.app.data.net.ModIslemDto
import com.pelvalin.app.data.net.ModAnalizSatiri
import com.pelvalin.app.data.net.ModeratorDto
import com.pelvalin.app.data.net.OkFlagDto
import com.pelvalin.app.data.net.OrgFamilyShareBody
import com.pelvalin.app.data.net.OrgShareBody
import com.pelvalin.app.data.net.OrgShareDto
import com.pelvalin.app.data.net.OrgActionBody
import com.pelvalin.app.data.net.OrgApplicationDto
import com.pelvalin.app.data.net.OrgApplicationsResponse
import com.pelvalin.app.data.net.OrgMemberDto
import com.pelvalin.app.data.net.OrgMembersDto
import com.pelvalin.app.data.net.OrgTotalsDto
import com.pelvalin.app.data.net.RemovedDto
import com.pelvalin.app.data.net.ModeratorPowersBody
import com.pelvalin.app.data.net.ModeratorPowersResponse
import com.pelvalin.app.data.net.PlatformModeratorPowers
import com.pelvalin.app.data.net.PlatformModeratorsResponse
import com.pelvalin.app.data.net.ReportBody
import com.pelvalin.app.data.net.ReportDto
import com.pelvalin.app.data.net.RoleDto
import com.pelvalin.app.data.net.SalaryPolicyBody
import com.pelvalin.app.data.net.SalaryPolicyDto
import com.pelvalin.app.data.net.SendDiamondsRequest
import com.pelvalin.app.data.net.SendDiamondsResponse
import com.pelvalin.app.data.net.WalletBalances
import com.pelvalin.app.data.net.hasPower
import com.pelvalin.app.data.net.resolvePowers
import okhttp3.mockwebserver.MockResponse
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The admin area's records, kept with the server. */
class AdminRecords {
    val sanctions = LinkedHashMap<Long, AdminSanction>()
    val reports = LinkedHashMap<Long, AdminReport>()
    /** The store's verified orders (Play Billing's, which the billing stand-in never pays: [recordPurchase] puts them). */
    val purchases = mutableListOf<AdminPurchaseItem>()
    /** KYC submissions by user id: what was sent and the review's outcome. */
    val kyc = LinkedHashMap<Long, AdminKycDetail>()
    val broadcasts = mutableListOf<AdminBroadcastDto>()
    var salaryPolicy = SalaryPolicyDto()
    var earning = EarningSettingsDto()
    val banners = LinkedHashMap<Long, AdminBannerDto>()
    /** Whether users may show their social accounts. */
    var socialLinks = false
    var bots = AdminBotsView()
    /** The about page the admin set; null until then. */
    var about: AboutDto? = null
    /** Closed agencies by id: when and why. */
    val agencyClosures = mutableMapOf<Long, Pair<String, String?>>()
    /** What staff did, oldest first: the moderator action log. */
    val log = mutableListOf<ModeratorActionDto>()
    /** The devices banned with each user, by user id. */
    val deviceBans = mutableMapOf<Long, Set<String>>()
    /** Users whose wallets are frozen. */
    val frozenWallets = mutableSetOf<Long>()
    /** Whether staff may read a reported private conversation. */
    var dmReview = false
    /** The upload id of each user's KYC ID photo. */
    val kycPhotos = mutableMapOf<Long, String>()
}

private val records = java.util.WeakHashMap<LuckyServer, AdminRecords>()

/** This server's admin records. */
val LuckyServer.admin: AdminRecords get() = synchronized(records) { records.getOrPut(this) { AdminRecords() } }


/** Gives [userId] the admin role, as the operator of the real server would. */
/** A verified order of [userId] for [productCode], as the store's payment check records it. */
fun LuckyServer.recordPurchase(userId: Long, productCode: String, amountTry: String, status: String = "paid") = synchronized(this) {
    val me = accounts.getValue(userId).me
    admin.purchases += AdminPurchaseItem(newId(), userId = userId, publicUid = me.publicUid.toString(), displayName = me.displayName, productCode = productCode, amount = amountTry, currency = "TRY", status = status, createdAt = now())
}

fun LuckyServer.makeAdmin(userId: Long) = synchronized(this) {
    val account = accounts.getValue(userId)
    account.me = account.me.copy(roles = account.me.roles + RoleDto("admin"))
}

/** The caller, if the admin role or the moderator power [power] lets it through; else 403. */
internal fun LuckyServer.Call.staff(power: String) {
    val isAdmin = account.me.roles.any { it.role == "admin" }
    if (!isAdmin && (power == "admin" || account.me.resolvePowers()?.hasPower(power) != true)) {
        throw ErrorAnswer(403, "FORBIDDEN", "Admin only")
    }
}

private fun LuckyServer.Call.user(): Account = server.accounts[pathId()] ?: throw notFound()

/** Adds the caller's [action] on [target] to the moderator action log, with its [detail] (such as the reason). */
internal fun LuckyServer.Call.logAction(action: String, target: Account, detail: JsonObject? = null) = synchronized(server) {
    server.admin.log += ModeratorActionDto(
        server.newId(), account.me.id, account.me.displayName, action, "user", target.me.id, target.me.displayName, detail, now(),
    )
}

/** An account as the analysis lists a person. */
private fun analysisPerson(me: MeDto) = AnalizKisi(me.id, me.publicUid.toString(), me.displayName, me.gender, me.avatarUrl, me.guest, me.joinedAt.orEmpty())

/** The sanctions [staffId] issued in [period] (a day, 7 or 30 days back, as analytics counts it; "all": every one). */
private fun LuckyServer.issuedIn(staffId: Long, period: String): List<AdminSanction> {
    val since = if (period == "all") Instant.EPOCH else Instant.now().minus(when (period) { "week" -> 7L; "month" -> 30L; else -> 1L }, ChronoUnit.DAYS)
    return admin.sanctions.values.filter { it.issuedBy == staffId && Instant.parse(it.startsAt) >= since }
}

private fun isActive(s: AdminSanction) = s.revokedAt == null && (s.expiresAt == null || Instant.parse(s.expiresAt) > Instant.now())

private fun LuckyServer.detail(account: Account): AdminUserDetail = with(account.me) {
    AdminUserDetail(
        id = id, publicUid = publicUid, displayName = displayName, avatarUrl = avatarUrl, email = email, phone = phone,
        isHost = isHost, userLevel = userLevel, hostLevel = hostLevel, createdAt = joinedAt.orEmpty(),
        countryCode = countryCode, gender = gender, roles = roles,
        activeSanctions = admin.sanctions.values.filter { it.userId == id && isActive(it) }
            .map { AdminActiveSanction(it.id, it.kind, it.expiresAt, it.reason) },
        openReports = admin.reports.values.count { it.targetType == "user" && it.targetId == id && it.status == "open" },
        moderatorPowers = staffPowers,
        wallets = listOf("DIAMOND" to wallet.diamond, "GOLD" to wallet.gold).map { (currency, balance) -> AdminWalletState(currency, balance, id in admin.frozenWallets) },
        socialHandles = socials?.let { AdminSocialHandlesDto(it.tiktok, it.youtube, it.instagram, it.facebook) },
        kyc = admin.kyc[id]?.let { AdminKycSummary(it.status, it.realName, it.phone, it.iban) },
    )
}

internal fun LuckyServer.adminRoutes() {
    // A name part or the exact public uid / id finds a user.
    route("GET", "admin/users") {
        staff("profile")
        val q = query("q").orEmpty().trim()
        val limit = query("limit")?.toIntOrNull() ?: 20
        val found = accounts.values.filter {
            q.isEmpty() || it.me.displayName.contains(q, ignoreCase = true) || q == it.me.publicUid.toString() || q == it.me.id.toString()
        }.take(limit).map { with(it.me) { AdminUser(id, publicUid, displayName, avatarUrl, email, phone, isHost = isHost, userLevel = userLevel, createdAt = joinedAt.orEmpty()) } }
        ok(AdminUsersResponse.serializer(), AdminUsersResponse(found))
    }

    // The family and agency applications users filed (kept with the account routes), newest first, and their review.
    route("GET", "admin/applications") {
        staff("admin")
        val kind = query("kind")
        val status = query("status")
        val found = accountState.applications.filter { (kind == null || it.kind == kind) && (status == null || it.status == status) }
        ok(OrgApplicationsResponse.serializer(), OrgApplicationsResponse(found.reversed()))
    }
    route("POST", "admin/applications/{id}/approve") { staff("admin"); ok(OrgApplicationDto.serializer(), reviewApplication("approved", null)) }
    route("POST", "admin/applications/{id}/reject") {
        staff("admin")
        ok(OrgApplicationDto.serializer(), reviewApplication("rejected", body(ApplicationRejectBody.serializer()).reason))
    }

    // The admin hands diamonds from its own wallet to a user.
    route("POST", "admin/wallet/send") {
        staff("admin")
        val body = body(SendDiamondsRequest.serializer())
        if (body.amount <= 0) throw ErrorAnswer(400, "VALIDATION_ERROR", "amount must be positive")
        val target = accounts[body.receiverId] ?: throw notFound()
        val (mine, theirs) = synchronized(server) {
            if (account.me.wallet.diamond < body.amount) throw ErrorAnswer(400, "INSUFFICIENT_FUNDS", "Not enough diamonds")
            server.giveDiamonds(account.me.id, -body.amount)
            server.giveDiamonds(target.me.id, body.amount)
            server.diamonds(account.me.id) to server.diamonds(target.me.id)
        }
        ok(SendDiamondsResponse.serializer(), SendDiamondsResponse(newId(), WalletBalances(DIAMOND = theirs), WalletBalances(DIAMOND = mine)))
    }

    route("GET", "admin/users/{id}") { staff("profile"); ok(AdminUserDetail.serializer(), detail(user())) }

    // The user sheet's actions. A device ban bans the devices the user signed in from.
    route("GET", "admin/users/{id}/device-ban") { staff("ban"); ok(AdminDeviceBanStatus.serializer(), AdminDeviceBanStatus(pathId() in admin.deviceBans)) }
    route("POST", "admin/users/{id}/device-ban") {
        staff("ban")
        val target = user()
        if (body(AdminReasonBody098.serializer()).reason.length < 3) throw ErrorAnswer(400, "VALIDATION_ERROR", "reason too short")
        val devices = setOfNotNull(target.deviceId)
        admin.deviceBans[target.me.id] = devices
        logAction("device.ban", target)
        ok(AdminDeviceBanResult.serializer(), AdminDeviceBanResult(devices.size))
    }
    route("DELETE", "admin/users/{id}/device-ban") {
        staff("ban")
        val target = user()
        val removed = admin.deviceBans.remove(target.me.id)?.size ?: 0
        logAction("device.unban", target)
        ok(AdminDeviceUnbanResult.serializer(), AdminDeviceUnbanResult(removed))
    }
    // The user's sessions and the other accounts on the same device.
    route("GET", "admin/users/{id}/devices") {
        staff("devices")
        val target = user()
        val sessions = sessions.filter { it.accountId == target.me.id }.takeLast(query("limit")?.toIntOrNull() ?: 20)
            .map { AdminDeviceRow(it.refreshToken.take(8), target.deviceId, "android", current = it.accessToken != null) }
        val shared = accounts.values.filter { it.me.id != target.me.id && it.deviceId != null && it.deviceId == target.deviceId }
            .map { AdminSharedAccount(it.me.id, it.me.displayName, deviceId = it.deviceId, sameDevice = true) }
        ok(AdminDevicesResponse.serializer(), AdminDevicesResponse(sessions, shared))
    }
    for ((verb, freeze) in listOf("freeze" to true, "unfreeze" to false)) {
        route("POST", "admin/users/{id}/wallets/$verb") {
            staff("admin")
            val target = user()
            body(WalletFreezeBody.serializer())
            synchronized(server) { if (freeze) admin.frozenWallets += target.me.id else admin.frozenWallets -= target.me.id }
            logAction("wallet.$verb", target)
            ok(AdminWalletsResponse.serializer(), AdminWalletsResponse(detail(target).wallets))
        }
    }
    route("POST", "admin/users/{id}/avatar/remove") {
        staff("profile")
        val target = user()
        body(AdminReasonBody.serializer())
        target.me = target.me.copy(avatarUrl = null)
        logAction("avatar.remove", target)
        ok(AdminAvatarResponse.serializer(), AdminAvatarResponse(null))
    }
    route("POST", "admin/users/{id}/avatar") {
        staff("profile")
        val target = user()
        target.me = target.me.copy(avatarUrl = body(AdminAvatarUrlBody.serializer()).url)
        logAction("avatar.set", target)
        ok(AdminAvatarResponse.serializer(), AdminAvatarResponse(target.me.avatarUrl))
    }
    route("POST", "admin/users/{id}/rename") {
        staff("profile")
        val target = user()
        val name = body(AdminRenameBody.serializer()).displayName.trim()
        if (name.length !in 3..200) throw ErrorAnswer(400, "VALIDATION_ERROR", "displayName must be 3-200 characters")
        target.me = target.me.copy(displayName = name)
        logAction("user.rename", target)
        ok(AdminRenameDto.serializer(), AdminRenameDto(name))
    }
    // A platform's link goes; without a platform, all of them.
    route("POST", "admin/users/{id}/socials/clear") {
        staff("profile")
        val target = user()
        val platform = body(AdminClearSocialsBody.serializer()).platform
        val old = target.me.socials ?: ProfileSocialsDto()
        val left = ProfileSocialsDto(
            old.tiktok.takeIf { platform != null && platform != "tiktok" }, old.youtube.takeIf { platform != null && platform != "youtube" },
            old.instagram.takeIf { platform != null && platform != "instagram" }, old.facebook.takeIf { platform != null && platform != "facebook" },
        )
        target.me = target.me.copy(socials = left)
        logAction("socials.clear", target)
        ok(AdminClearSocialsDto.serializer(), AdminClearSocialsDto(left.tiktok, left.youtube, left.instagram, left.facebook))
    }
    route("DELETE", "admin/users/{id}/roles/{role}") {
        staff("admin")
        val target = user()
        val role = path("role")
        target.me = target.me.copy(roles = target.me.roles.filter { it.role != role }, staffPowers = if (role == "moderator") null else target.me.staffPowers)
        logAction("role.revoke", target)
        ok(AdminRolesResponse.serializer(), AdminRolesResponse(target.me.roles))
    }
    // Popularity is the host level, wealth the user level; a level may only be lowered.
    route("POST", "admin/users/{id}/levels") {
        staff("admin")
        val target = user()
        val body = body(AdminLevelAdjustBody.serializer())
        val current = if (body.kind == "wealth") target.me.userLevel else target.me.hostLevel
        if (body.level !in 0 until current || body.reason.isBlank()) throw ErrorAnswer(400, "VALIDATION_ERROR", "level must be below $current")
        target.me = if (body.kind == "wealth") target.me.copy(userLevel = body.level) else target.me.copy(hostLevel = body.level)
        logAction("level.lower", target)
        ok(AdminLevelAdjustResponse.serializer(), AdminLevelAdjustResponse(body.kind, body.level))
    }

    // The coin dealers (kept with the account routes) as the admin lists them, and ending one.
    route("GET", "admin/dealers") {
        staff("admin")
        val items = accountState.dealers.mapNotNull { (id, info) ->
            accounts[id]?.me?.let { AdminDealerDto(id, it.publicUid, it.displayName, it.avatarUrl, info.rateBp, info.canSend, diamonds = it.wallet.diamond, gold = it.wallet.gold) }
        }
        ok(AdminDealersDto.serializer(), AdminDealersDto(items))
    }
    route("DELETE", "admin/dealers/{userId}") {
        staff("admin")
        synchronized(server) { accountState.dealers.remove(pathId("userId")) ?: throw notFound() }
        ok(OkResponse.serializer(), OkResponse())
    }

    // The log of staff actions, newest first: of one staff member (userId) or all, a page before beforeId.
    route("GET", "admin/moderator-actions") {
        staff("admin")
        val actor = query("userId")?.toLongOrNull()
        val (items, next) = page(admin.log.filter { actor == null || it.actorId == actor }) { it.id }
        ok(ModeratorActionsResponse.serializer(), ModeratorActionsResponse(items, next))
    }

    // The admin corrects a user's phone; the reason is the admin's note and is not kept.
    route("POST", "admin/users/{id}/phone") {
        staff("admin")
        val account = user()
        account.me = account.me.copy(phone = body(AdminPhoneBody.serializer()).phone.ifBlank { null })
        ok(AdminPhoneResponse.serializer(), AdminPhoneResponse(account.me.phone))
    }

    route("POST", "admin/users/{id}/roles") {
        staff("admin")
        val account = user()
        val body = body(GrantRoleBody.serializer())
        account.me = account.me.copy(
            roles = account.me.roles.filter { it.role != body.role } + RoleDto(body.role),
            staffPowers = if (body.role == "moderator") body.powers ?: PlatformModeratorPowers.DEFAULT else account.me.staffPowers,
        )
        logAction("role.grant", account)
        ok(AdminUserDetail.serializer(), detail(account))
    }

    route("GET", "admin/sanctions") {
        staff("ban")
        val userId = query("userId")?.toLongOrNull()
        ok(AdminSanctionsResponse.serializer(), AdminSanctionsResponse(admin.sanctions.values.filter { userId == null || it.userId == userId }.reversed()))
    }

    route("POST", "admin/sanctions") {
        val body = body(CreateSanctionBody.serializer())
        staff(if (body.kind == "mute" || body.kind == "shadow_ban") "mute" else "ban")
        val target = accounts[body.userId] ?: throw notFound()
        val sanction = AdminSanction(
            id = newId(), userId = target.me.id, displayName = target.me.displayName, kind = body.kind, reason = body.reason,
            reportId = body.reportId, issuedBy = account.me.id, startsAt = now(), expiresAt = body.expiresAt, active = true,
        )
        admin.sanctions[sanction.id] = sanction
        logAction("sanction.issue", target)
        ok(AdminSanction.serializer(), sanction)
    }

    route("POST", "admin/sanctions/{id}/revoke") {
        staff("ban")
        val sanction = admin.sanctions[pathId()] ?: throw notFound()
        val revoked = sanction.copy(revokedAt = now(), active = false)
        admin.sanctions[revoked.id] = revoked
        accounts[sanction.userId]?.let { logAction("sanction.revoke", it) }
        ok(AdminSanction.serializer(), revoked)
    }

    // A user's report goes to the admin queue as open.
    route("POST", "reports") {
        val body = body(ReportBody.serializer())
        val report = AdminReport(newId(), account.me.id, body.targetType, body.targetId, body.reasonCode, body.detail, createdAt = now())
        admin.reports[report.id] = report
        ok(ReportDto.serializer(), ReportDto(report.id, report.status))
    }

    route("GET", "admin/reports") {
        staff("reports")
        val status = query("status")
        val limit = query("limit")?.toIntOrNull() ?: 50
        ok(AdminReportsResponse.serializer(), AdminReportsResponse(admin.reports.values.filter { status == null || it.status == status }.reversed().take(limit)))
    }

    // The orders whose user, number or product holds q, newest first; status "all" takes every one.
    route("GET", "admin/purchases") {
        staff("admin")
        val q = query("q")
        val status = query("status")
        val all = synchronized(server) { admin.purchases.toList() }
        val items = all.filter { p -> (status == null || status == "all" || p.status == status) && (q == null || listOf(p.displayName, p.publicUid, p.productCode, p.orderNo).any { it?.contains(q, true) == true }) }
        val paid = all.filter { it.status == "paid" }.sumOf { it.amount.toBigDecimal() }
        ok(AdminPurchasesView.serializer(), AdminPurchasesView(AdminPurchasesTotals(all.size, all.count { it.status == "refunded" }, paid.toPlainString()), items.reversed().take(query("limit")?.toIntOrNull() ?: 150)))
    }

    // The action taken becomes the report's status.
    route("POST", "admin/reports/{id}/handle") {
        staff("reports")
        val report = admin.reports[pathId()] ?: throw notFound()
        val body = body(HandleReportBody.serializer())
        val handled = report.copy(status = body.action, handledBy = account.me.id, handledAt = now())
        admin.reports[handled.id] = handled
        accounts[report.targetId]?.takeIf { report.targetType == "user" }?.let { logAction("report.${body.action}", it) }
        ok(AdminReport.serializer(), handled)
    }

    route("GET", "admin/moderators") {
        staff("admin")
        val moderators = accounts.values.filter { a -> a.me.roles.any { it.role == "moderator" } }.map {
            ModeratorDto(it.me.id, it.me.publicUid, it.me.displayName, it.me.avatarUrl, powers = it.me.staffPowers ?: PlatformModeratorPowers())
        }
        ok(PlatformModeratorsResponse.serializer(), PlatformModeratorsResponse(moderators))
    }

    route("PUT", "admin/moderators/{userId}/powers") {
        staff("admin")
        val account = server.accounts[pathId("userId")] ?: throw notFound()
        if (account.me.roles.none { it.role == "moderator" }) throw ErrorAnswer(400, "NOT_MODERATOR", "Not a moderator")
        val powers = body(ModeratorPowersBody.serializer()).powers
        account.me = account.me.copy(staffPowers = powers)
        ok(ModeratorPowersResponse.serializer(), ModeratorPowersResponse(account.me.id, powers))
    }

    // The user's side of KYC: a submission waits as pending for review; its ID photo is an upload of theirs.
    route("PUT", "me/kyc") {
        val body = body(KycBody.serializer())
        val me = account.me
        val photo = body.idPhotoUploadId?.takeIf { uploads[it]?.bytes != null }
        if (photo != null) admin.kycPhotos[me.id] = photo
        val sameIban = admin.kyc.values.count { body.iban != null && it.iban == body.iban && it.userId != me.id }
        admin.kyc[me.id] = AdminKycDetail(
            userId = me.id, displayName = me.displayName, countryCode = me.countryCode, realName = body.realName,
            status = "pending", submittedAt = now(), phone = body.phone, iban = body.iban, nationalId = body.nationalId,
            idPhoto = me.id in admin.kycPhotos, ibanDuplicateAccounts = sameIban,
        )
        account.me = me.copy(kycStatus = "pending")
        ok(KycDto.serializer(), KycDto(status = "pending", realName = body.realName, submittedAt = admin.kyc.getValue(me.id).submittedAt))
    }

    // The ID photo is asked for while none is stored.
    route("GET", "me/kyc") {
        val kyc = admin.kyc[account.me.id]
        val photo = account.me.id in admin.kycPhotos
        ok(KycDto.serializer(), if (kyc == null) KycDto(idDocsRequired = true) else KycDto(kyc.status, kyc.realName, submittedAt = kyc.submittedAt, rejectReason = kyc.rejectReason, ibanMask = kyc.iban?.let(::maskIban), idPhoto = photo, idDocsRequired = !photo))
    }

    route("GET", "admin/kyc") {
        staff("admin")
        val status = query("status")
        val items = admin.kyc.values.filter { status == null || it.status == status }
            .map { AdminKycItem(it.userId, it.displayName, it.countryCode, it.realName, it.status, it.submittedAt, it.ibanDuplicateAccounts) }
        ok(AdminKycListResponse.serializer(), AdminKycListResponse(items))
    }

    // With the other applications on the same phone.
    route("GET", "admin/kyc/{userId}") {
        staff("admin")
        val kyc = admin.kyc[pathId("userId")] ?: throw notFound()
        val duplicates = admin.kyc.values.filter { it.userId != kyc.userId && kyc.phone != null && it.phone == kyc.phone }
            .map { AdminKycDuplicate(it.userId, it.displayName, it.status) }
        ok(AdminKycDetail.serializer(), kyc.copy(duplicates = duplicates, duplicateAccounts = duplicates.size))
    }
    // The admin corrects a KYC's phone or IBAN (as `me/iban` takes one); a field not sent stays.
    route("PUT", "admin/kyc/{userId}/contact") {
        staff("admin")
        val userId = pathId("userId")
        val body = body(AdminKycContactBody.serializer())
        val kyc = admin.kyc[userId] ?: throw notFound()
        admin.kyc[userId] = kyc.copy(phone = body.phone?.trim() ?: kyc.phone, iban = body.iban?.let(::normalIban) ?: kyc.iban)
        ok(AdminKycDetail.serializer(), admin.kyc.getValue(userId))
    }
    route("GET", "admin/kyc/{userId}/id-photo") {
        staff("admin")
        val upload = admin.kycPhotos[pathId("userId")]?.let { uploads[it] } ?: throw notFound()
        ok(AdminKycFoto.serializer(), AdminKycFoto(upload.ticket.contentType, java.util.Base64.getEncoder().encodeToString(upload.bytes)))
    }

    route("POST", "admin/kyc/{userId}/approve") { staff("admin"); ok(AdminKycDetail.serializer(), review("verified", null)) }

    route("POST", "admin/kyc/{userId}/reject") {
        staff("admin")
        ok(AdminKycDetail.serializer(), review("rejected", body(AdminReasonBody.serializer()).reason))
    }

    // Counted from what the server holds now.
    route("GET", "admin/dashboard") {
        staff("admin")
        val today = Instant.now().toString().take(10)
        ok(AdminDashboardDto.serializer(), AdminDashboardDto(
            onlineUsers = sessions.filter { it.accessToken != null }.map { it.accountId }.distinct().size,
            liveRooms = rooms.size,
            totalUsers = accounts.size,
            newUsersToday = accounts.values.count { it.me.joinedAt.orEmpty().startsWith(today) },
            openReports = admin.reports.values.count { it.status == "open" },
            activeSanctions = admin.sanctions.values.count(::isActive),
            pendingKyc = admin.kyc.values.count { it.status == "pending" },
            kasaBalance = kasaMoves().sumOf { it.amount },
        ))
    }

    route("GET", "admin/broadcasts") { staff("admin"); ok(AdminBroadcastsResponse.serializer(), AdminBroadcastsResponse(admin.broadcasts.reversed())) }

    // A broadcast goes to every other account.
    route("POST", "admin/broadcasts") {
        staff("admin")
        val body = body(AdminBroadcastBody.serializer())
        if (body.body.isBlank()) throw ErrorAnswer(400, "VALIDATION_ERROR", "body is required")
        val sent = AdminBroadcastDto(newId(), body.body, now(), com.pelvalin.app.data.net.BroadcastCreatorDto(account.me.id, account.me.displayName), accounts.size - 1L, true)
        admin.broadcasts += sent
        ok(AdminBroadcastDto.serializer(), sent)
    }

    route("GET", "admin/salary-policy") { staff("admin"); ok(SalaryPolicyDto.serializer(), admin.salaryPolicy) }

    // Only the fields sent change.
    route("PUT", "admin/salary-policy") {
        staff("admin")
        val body = body(SalaryPolicyBody.serializer())
        val old = admin.salaryPolicy
        admin.salaryPolicy = old.copy(
            diamondsPerUsd = body.diamondsPerUsd ?: old.diamondsPerUsd,
            goldValueBp = body.goldValueBp ?: old.goldValueBp,
            minUsd = body.minUsd ?: old.minUsd,
            usdTryRate = body.usdTryRate ?: old.usdTryRate,
        )
        ok(SalaryPolicyDto.serializer(), admin.salaryPolicy)
    }

    // The about page every user reads is the one the admin set last; a blank text leaves the app's default.
    route("GET", "app/about") { ok(AboutDto.serializer(), admin.about ?: AboutDto()) }
    route("GET", "admin/about") { staff("admin"); ok(AboutDto.serializer(), admin.about ?: AboutDto()) }
    route("PUT", "admin/about") {
        staff("admin")
        val body = body(AboutBody.serializer())
        val text = body.text?.trim().orEmpty()
        admin.about = (admin.about ?: AboutDto()).copy(text = text, isDefaultText = text.isEmpty(), company = body.company, updatedAt = now())
        ok(AboutDto.serializer(), admin.about!!)
    }

    route("GET", "admin/banners") { staff("admin"); ok(AdminBannersResponse.serializer(), AdminBannersResponse(admin.banners.values.sortedBy { it.sortOrder })) }
    route("POST", "admin/banners") {
        staff("admin")
        val body = body(BannerCreateBody.serializer())
        val banner = AdminBannerDto(newId(), body.imageUrl, body.linkUrl, body.placement, body.sortOrder, isActive = body.isActive)
        admin.banners[banner.id] = banner
        ok(AdminBannerDto.serializer(), banner)
    }
    // Only the fields sent change.
    route("PATCH", "admin/banners/{id}") {
        staff("admin")
        val old = admin.banners[pathId()] ?: throw notFound()
        val body = body(BannerPatchBody.serializer())
        val banner = old.copy(
            imageUrl = body.imageUrl ?: old.imageUrl, linkUrl = body.linkUrl ?: old.linkUrl,
            sortOrder = body.sortOrder ?: old.sortOrder, isActive = body.isActive ?: old.isActive,
        )
        admin.banners[banner.id] = banner
        ok(AdminBannerDto.serializer(), banner)
    }

    // Members counted from the accounts: all of them, and those who joined in the period (a day, 7 or 30 days back),
    // who are listed too, members and guests apart.
    route("GET", "admin/analytics") {
        staff("admin")
        val period = query("period") ?: "day"
        val since = Instant.now().minus(when (period) { "week" -> 7L; "month" -> 30L; else -> 1L }, ChronoUnit.DAYS)
        val joined = accounts.values.map { it.me }.filter { me -> me.joinedAt?.let { Instant.parse(it) >= since } == true }
        ok(AnalizDto.serializer(), AnalizDto(
            period, since.toString(), accounts.size.toLong(), joined.count { !it.guest }.toLong(), joined.count { it.guest }.toLong(),
            joined.count { it.gender == "female" }.toLong(), joined.count { it.gender == "male" }.toLong(),
            newMembersList = joined.filter { !it.guest }.map(::analysisPerson), guestList = joined.filter { it.guest }.map(::analysisPerson),
        ))
    }

    // Each staff member's sanctions issued in the period: bans, mutes, whom, when last.
    route("GET", "admin/mod-analiz") {
        staff("admin")
        val period = query("period") ?: "day"
        val rows = accounts.values.map { it.me }.filter { me -> me.roles.any { it.role == "admin" || it.role == "moderator" } }.map { me ->
            val issued = issuedIn(me.id, period)
            val bans = issued.count { it.kind == "ban" }.toLong()
            val mutes = issued.count { it.kind == "mute" || it.kind == "shadow_ban" }.toLong()
            ModAnalizSatiri(
                me.id, me.publicUid.toString(), me.displayName, me.avatarUrl, bans = bans, mutes = mutes,
                total = issued.size.toLong(), targets = issued.map { it.userId }.distinct().size.toLong(), lastActionAt = issued.maxOfOrNull { it.startsAt },
            )
        }
        ok(ModAnalizDto.serializer(), ModAnalizDto(period, rows))
    }

    // One staff member's sanctions in the period, newest first, and the users they hit.
    route("GET", "admin/mod-analiz/{userId}") {
        staff("admin")
        val issued = issuedIn(pathId("userId"), query("period") ?: "day").sortedByDescending { it.startsAt }
        val actions = issued.map { ModIslemDto(it.id, it.kind, it.kind, it.reason, targetId = it.userId, targetName = it.displayName, createdAt = it.startsAt) }
        val targets = issued.groupBy { it.userId }.map { (userId, hits) ->
            ModHedefDto(userId, displayName = hits.first().displayName, count = hits.size.toLong(), lastAt = hits.first().startsAt)
        }
        ok(ModAnalizDetayDto.serializer(), ModAnalizDetayDto(pathId("userId"), actions, targets))
    }

    route("GET", "admin/dm-review/settings") { staff("admin"); ok(AdminDmReviewDto.serializer(), AdminDmReviewDto(admin.dmReview)) }
    route("PUT", "admin/dm-review/settings") {
        staff("admin")
        admin.dmReview = body(AdminDmReviewBody.serializer()).enabled
        ok(AdminDmReviewDto.serializer(), AdminDmReviewDto(admin.dmReview))
    }

    route("PUT", "admin/social-links") {
        staff("admin")
        admin.socialLinks = body(AdminSocialLinksBody.serializer()).enabled
        ok(AdminSocialLinksDto.serializer(), AdminSocialLinksDto(admin.socialLinks))
    }

    route("GET", "admin/bots") { staff("admin"); ok(AdminBotsView.serializer(), admin.bots) }
    // A save replaces the config and counts as a new version.
    route("PUT", "admin/bots") {
        staff("admin")
        val b = body(AdminBotsBody.serializer())
        val old = admin.bots
        admin.bots = old.copy(
            config = AdminBotConfig(b.enabled, b.total, b.hosts, b.seatedPerRoom, b.chatEnabled, b.chatEverySeconds),
            version = ((old.version.toIntOrNull() ?: 0) + 1).toString(), updatedAt = now(),
        )
        ok(AdminBotsView.serializer(), admin.bots)
    }

    route("GET", "admin/earning") { staff("admin"); ok(EarningSettingsDto.serializer(), admin.earning) }

    // The switches are always sent; the rest change only when sent.
    route("PUT", "admin/earning") {
        staff("admin")
        val body = body(EarningSettingsBody.serializer())
        val old = admin.earning
        admin.earning = old.copy(
            enabled = body.enabled, withdraw = body.withdraw, agency = body.agency, family = body.family, kyc = body.kyc,
            audioSaver = body.audioSaver ?: old.audioSaver, withdrawDays = body.withdrawDays ?: old.withdrawDays, paidDm = body.paidDm ?: old.paidDm,
        )
        ok(EarningSettingsDto.serializer(), admin.earning)
    }

    // A user's gender from their card: male, female, other or unknown.
    route("POST", "admin/users/{id}/gender") {
        staff("profile")
        val target = user()
        val gender = body(AdminGenderBody.serializer()).gender
        if (gender !in setOf("male", "female", "other", "unknown")) throw ErrorAnswer(400, "VALIDATION_ERROR", "gender must be male, female, other or unknown")
        target.me = target.me.copy(gender = gender)
        logAction("user.gender", target)
        ok(AdminGenderResponse.serializer(), AdminGenderResponse(gender, target.me.avatarUrl))
    }
}

/** Decides the pending KYC of the path's user; the user's profile follows. */
private fun LuckyServer.Call.review(status: String, reason: String?): AdminKycDetail {
    val userId = pathId("userId")
    val kyc = server.admin.kyc[userId]?.takeIf { it.status == "pending" } ?: throw notFound()
    val decided = kyc.copy(status = status, rejectReason = reason)
    server.admin.kyc[userId] = decided
    server.accounts[userId]?.let { it.me = it.me.copy(kycStatus = status) }
    return decided
}

/** Sets the status of the application in the path; only a pending one may be reviewed. */
private fun LuckyServer.Call.reviewApplication(status: String, reason: String?): OrgApplicationDto = synchronized(server) {
    val list = server.accountState.applications
    val i = list.indexOfFirst { it.id == pathId() }.takeIf { it >= 0 } ?: throw notFound()
    if (list[i].status != "pending") throw ErrorAnswer(409, "ALREADY_REVIEWED", "Already reviewed")
    list[i].copy(status = status, rejectReason = reason).also { list[i] = it }
}

/** One page of [rows] (newest first) older than the query's beforeId, and the next page's cursor when it is full. */
private fun <T> LuckyServer.Call.page(rows: List<T>, id: (T) -> Long): Pair<List<T>, Long?> {
    val before = query("beforeId")?.toLongOrNull() ?: Long.MAX_VALUE
    val limit = query("limit")?.toIntOrNull() ?: 30
    val page = rows.filter { id(it) < before }.sortedByDescending(id).take(limit)
    return page to page.lastOrNull()?.takeIf { page.size == limit }?.let(id)
}

/** Whether the query's q is empty or found in one of [texts]. */
private fun LuckyServer.Call.matches(vararg texts: String?): Boolean {
    val q = query("q")?.trim().orEmpty()
    return q.isEmpty() || texts.any { it != null && it.contains(q, ignoreCase = true) }
}

/**
 * The admin's agency and family lists and their actions (close, reopen; an agency's approval and
 * creation) and an org's members, over the agencies of [AgencyState] and the families of
 * [SocialState] (which hands them in).
 */
internal fun LuckyServer.adminOrgRoutes(social: SocialState) {
    // The shares the admin set, by org kind and id.
    val orgShares = mutableMapOf<Pair<String, Long>, Int>()
    adminModerationRoutes(social)
    fun agencyRow(a: com.pelvalin.app.data.net.AgencyDto): AdminAgencyDto {
        val owner = accounts[a.ownerUserId]?.me
        val closure = admin.agencyClosures[a.id]
        return AdminAgencyDto(
            a.id, a.code, a.name, a.logoUrl, a.status, a.ownerUserId, a.ownerUserId, owner?.displayName, owner?.publicUid ?: 0,
            agencyState.members[a.id].orEmpty().size, a.maxHosts, a.createdAt.orEmpty(), closure?.first, closure?.second,
        )
    }
    fun LuckyServer.Call.agency() = agencyState.agencies[pathId()] ?: throw ErrorAnswer(404, "AGENCY_NOT_FOUND", "No such agency")
    fun setAgency(a: com.pelvalin.app.data.net.AgencyDto, status: String) = synchronized(this) { agencyState.agencies[a.id] = a.copy(status = status) }
    val done = JsonObject(mapOf("ok" to JsonPrimitive(true)))

    route("GET", "admin/agencies") {
        staff("admin")
        val status = query("status")
        val rows = agencyState.agencies.values.map(::agencyRow).filter {
            (status == null || it.status == status) && matches(it.name, it.code, it.ownerName, it.ownerPublicUid.toString())
        }
        val (items, next) = page(rows) { it.id }
        ok(AdminAgenciesResponse.serializer(), AdminAgenciesResponse(items, next))
    }
    // A blank code takes the next free number from 1250 on.
    route("POST", "admin/agencies") {
        staff("admin")
        val body = body(AdminCreateAgencyBody.serializer())
        if (body.name.trim().length !in 2..80) throw ErrorAnswer(400, "VALIDATION_ERROR", "Ajans adı 2-80 karakter olmalı.")
        if (body.ownerUserId !in accounts) throw notFound()
        val agencies = agencyState.agencies.values
        if (agencies.any { it.ownerUserId == body.ownerUserId && it.status != "closed" }) throw ErrorAnswer(409, "AGENCY_ALREADY_OWNED", "Owner has an agency")
        val code = body.code ?: ((agencies.mapNotNull { it.code.toLongOrNull() }.maxOrNull() ?: 1249L).coerceAtLeast(1249L) + 1).toString()
        if (agencies.any { it.code == code }) throw ErrorAnswer(409, "AGENCY_CODE_TAKEN", "Code taken")
        val agency = makeAgency(body.ownerUserId, body.name.trim(), code)
        ok(AdminAgencyDto.serializer(), agencyRow(agency))
    }
    route("POST", "admin/agencies/{id}/close") {
        staff("admin")
        val agency = agency()
        if (agency.status == "closed") throw ErrorAnswer(409, "AGENCY_ALREADY_CLOSED", "Already closed")
        admin.agencyClosures[agency.id] = now() to body(AdminCloseBody.serializer()).reason.ifBlank { null }
        setAgency(agency, "closed")
        ok(JsonObject.serializer(), done)
    }
    route("POST", "admin/agencies/{id}/reopen") {
        staff("admin")
        val agency = agency()
        if (agency.status != "closed") throw ErrorAnswer(409, "AGENCY_NOT_CLOSED", "Not closed")
        admin.agencyClosures.remove(agency.id)
        setAgency(agency, "active")
        ok(JsonObject.serializer(), done)
    }
    route("POST", "admin/agencies/{id}/approve") {
        staff("admin")
        val agency = agency()
        if (agency.status != "pending") throw ErrorAnswer(409, "VALIDATION_ERROR", "Ajans onay beklemiyor.")
        setAgency(agency, "active")
        ok(JsonObject.serializer(), done)
    }

    fun familyRow(f: com.pelvalin.app.data.net.FamilyDto) = AdminFamilyDto(
        f.id, f.name, f.tag, f.status, AdminFamilyOwnerDto(f.owner.userId, f.owner.displayName, f.owner.avatarUrl),
        f.owner.userId, f.owner.displayName, accounts[f.owner.userId]?.me?.publicUid ?: 0L, social.members[f.id].orEmpty().size,
        f.maxMembers, f.weeklyActivity, f.createdAt, f.closedAt, f.closeReason,
    )
    fun LuckyServer.Call.family() = social.families[pathId()] ?: throw ErrorAnswer(404, "FAMILY_NOT_FOUND", "No such family")

    route("GET", "admin/families") {
        staff("admin")
        val status = query("status")
        val rows = social.families.values.map(::familyRow).filter {
            (status == null || it.status == status) && matches(it.name, it.tag, it.ownerName)
        }
        val (items, next) = page(rows) { it.id }
        ok(AdminFamiliesResponse.serializer(), AdminFamiliesResponse(items, next))
    }
    route("POST", "admin/families/{id}/close") {
        staff("admin")
        val family = family()
        if (family.status == "closed") throw ErrorAnswer(409, "FAMILY_ALREADY_CLOSED", "Already closed")
        val reason = body(AdminCloseBody.serializer()).reason.ifBlank { null }
        synchronized(this@adminOrgRoutes) { social.families[family.id] = family.copy(status = "closed", closedAt = now(), closeReason = reason) }
        ok(JsonObject.serializer(), done)
    }
    route("POST", "admin/families/{id}/reopen") {
        staff("admin")
        val family = family()
        if (family.status != "closed") throw ErrorAnswer(409, "FAMILY_NOT_CLOSED", "Not closed")
        synchronized(this@adminOrgRoutes) { social.families[family.id] = family.copy(status = "active", closedAt = null, closeReason = null) }
        ok(JsonObject.serializer(), done)
    }

    // An agency's or family's members with their roles, for its members and the admin.
    route("GET", "orgs/{kind}/{id}/members") {
        val id = pathId()
        val roles: Map<Long, String> = when (path("kind")) {
            "agency" -> agencyState.agencies[id]?.let { a -> mapOf(a.ownerUserId to "owner") + agencyState.members[id].orEmpty().mapValues { "member" } }
            "family" -> social.members[id]
            else -> null
        } ?: throw notFound()
        val viewer = roles[account.me.id] ?: run { staff("admin"); "admin" }
        val items = roles.mapNotNull { (userId, role) ->
            accounts[userId]?.me?.let { OrgMemberDto(userId, it.publicUid, it.displayName, it.avatarUrl, role) }
        }
        val share = orgShares[path("kind") to id] ?: 0
        ok(OrgMembersDto.serializer(), OrgMembersDto(viewer, query("period") ?: "week", share, OrgTotalsDto(members = items.size), items))
    }
    // The admin sets an agency's (5% to 20%) or a family owner's (0% to 20%) share, in basis points.
    route("POST", "admin/orgs/agency/{id}/share") {
        staff("admin")
        val id = pathId()
        if (id !in agencyState.agencies) throw notFound()
        val bp = body(OrgShareBody.serializer()).agencyShareBp
        if (bp !in 500..2_000) throw ErrorAnswer(400, "VALIDATION_ERROR", "share out of range")
        orgShares["agency" to id] = bp
        ok(OrgShareDto.serializer(), OrgShareDto(bp))
    }
    route("POST", "admin/orgs/family/{id}/share") {
        staff("admin")
        val id = pathId()
        if (id !in social.families) throw notFound()
        val bp = body(OrgFamilyShareBody.serializer()).ownerShareBp
        if (bp !in 0..2_000) throw ErrorAnswer(400, "VALIDATION_ERROR", "share out of range")
        orgShares["family" to id] = bp
        ok(JsonObject.serializer(), done)
    }
    // The admin's member actions: a family member's role ("elder", "member") or removal ("kick"), an agency host's removal.
    route("POST", "admin/orgs/family/{id}/members/{userId}") {
        staff("admin")
        val roles = social.members[pathId()] ?: throw notFound()
        val target = pathId("userId")
        if (roles[target] == null || roles[target] == "owner") throw notFound()
        when (val action = body(OrgActionBody.serializer()).action) {
            "kick" -> roles.remove(target)
            "member", "elder" -> roles[target] = action
            else -> throw ErrorAnswer(400, "VALIDATION_ERROR", "unknown action $action")
        }
        ok(OkFlagDto.serializer(), OkFlagDto(true))
    }
    route("POST", "admin/orgs/agency/{id}/members/{userId}/remove") {
        staff("admin")
        val members = agencyState.members[pathId()] ?: throw notFound()
        ok(RemovedDto.serializer(), RemovedDto(members.remove(pathId("userId")) != null))
    }
}
