/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests and the start
 * command: the admin panel's money side. The review of the gold withdrawals users filed (kept with
 * the account routes), and the refunds page's risk flags, which the real server's rules raise and
 * [flagRisk] raises here, as those rules would. Behind the admin role, as AdminRoutes.kt checks it.
 */
package stubs.server

import com.pelvalin.app.data.net.AdminReasonBody
import com.pelvalin.app.data.net.AdminRefundsView
import com.pelvalin.app.data.net.AdminRiskItem
import com.pelvalin.app.data.net.AdminWithdrawalDto
import com.pelvalin.app.data.net.AdminWithdrawalsResponse
import com.pelvalin.app.data.net.RiskResolveBody
import com.pelvalin.app.data.net.WithdrawalDto
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Open risk flags by id; a resolved one leaves the list. */
private val riskFlags = java.util.WeakHashMap<LuckyServer, LinkedHashMap<Long, AdminRiskItem>>()

private val LuckyServer.risks get() = synchronized(riskFlags) { riskFlags.getOrPut(this) { LinkedHashMap() } }

/** Raises a risk flag on [userId] under [ruleCode], as the server's rules would. */
fun LuckyServer.flagRisk(userId: Long, ruleCode: String, severity: Int = 1): AdminRiskItem = synchronized(this) {
    AdminRiskItem(newId(), userId, accounts[userId]?.me?.displayName, ruleCode, severity, createdAt = now()).also { risks[it.id] = it }
}

internal fun LuckyServer.adminEconomyRoutes() {
    fun LuckyServer.Call.admin() {
        if (account.me.roles.none { it.role == "admin" }) throw ErrorAnswer(403, "FORBIDDEN", "Admin only")
    }
    fun row(userId: Long, w: WithdrawalDto) = accounts.getValue(userId).me.let { me ->
        AdminWithdrawalDto(
            w.id, userId, me.displayName, me.publicUid, me.avatarUrl, goldAmount = w.goldAmount, fiatAmount = w.fiatAmount,
            fiatCurrency = w.fiatCurrency, rate = w.rate, method = w.method, accountMask = w.accountMask, status = w.status,
            rejectReason = w.rejectReason, paidAt = w.paidAt, cancelledAt = w.cancelledAt, createdAt = w.createdAt,
        )
    }
    /** Moves the pending withdrawal of the path from pending to [status]; a rejected one gives its gold back. */
    fun LuckyServer.Call.review(status: String, reason: String?): AdminWithdrawalDto = synchronized(server) {
        val (userId, rows) = accountState.withdrawals.entries.firstOrNull { e -> e.value.any { it.id == pathId() } } ?: throw notFound()
        val i = rows.indexOfFirst { it.id == pathId() }
        if (rows[i].status != "pending") throw ErrorAnswer(409, "WITHDRAWAL_NOT_PENDING", "Only a pending withdrawal can be reviewed")
        rows[i] = rows[i].copy(status = status, rejectReason = reason)
        if (status == "rejected") accounts.getValue(userId).let { it.me = it.me.copy(wallet = it.me.wallet.copy(gold = it.me.wallet.gold + rows[i].goldAmount)) }
        row(userId, rows[i]).copy(reviewedAt = now())
    }

    // Every user's withdrawals, newest first, of one status and one user when asked.
    route("GET", "admin/withdrawals") {
        admin()
        val status = query("status")
        val userId = query("userId")?.toLongOrNull()
        val rows = synchronized(server) {
            accountState.withdrawals.flatMap { (user, list) -> list.map { row(user, it) } }
                .filter { (status == null || it.status == status) && (userId == null || it.userId == userId) }.sortedByDescending { it.id }
        }
        ok(AdminWithdrawalsResponse.serializer(), AdminWithdrawalsResponse(rows))
    }
    route("POST", "admin/withdrawals/{id}/approve") { admin(); ok(AdminWithdrawalDto.serializer(), review("approved", null)) }
    route("POST", "admin/withdrawals/{id}/reject") {
        admin()
        ok(AdminWithdrawalDto.serializer(), review("rejected", body(AdminReasonBody.serializer()).reason))
    }

    route("GET", "admin/refunds") { admin(); ok(AdminRefundsView.serializer(), AdminRefundsView(risks = synchronized(server) { risks.values.reversed() })) }
    route("POST", "admin/risk-flags/{id}/resolve") {
        admin()
        body(RiskResolveBody.serializer())
        synchronized(server) { risks.remove(pathId()) } ?: throw notFound()
        ok(JsonObject.serializer(), JsonObject(mapOf("ok" to JsonPrimitive(true))))
    }
}
