package com.pelvalin.app

import com.pelvalin.app.data.net.AdminPurchasesView
import com.pelvalin.app.data.net.ClawbackBody
import com.pelvalin.app.data.net.ClawbackResult
import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.RefundRiskDto
import com.pelvalin.app.data.net.executeRequest

/**
 * The admin calls of the refund screens. Each answer comes back in a [Result], failures as
 * the typed ApiException of [executeRequest].
 */
class AdminApi(private val api: LuckyApi) {
    /** A blank query is left out; at most 150 purchases come back, as the purchases list loads them. */
    suspend fun purchases(query: String, status: String): Result<AdminPurchasesView> =
        executeRequest { api.adminPurchases(query.ifBlank { null }, status, 150) }

    suspend fun refundRisk(userId: Long): Result<RefundRiskDto> = executeRequest { api.adminRefundRisk(userId) }

    /** Takes back the gifts [userId] received in the last [days] days. */
    suspend fun refundSuspiciousGifts(userId: Long, days: Int): Result<ClawbackResult> =
        executeRequest { api.adminClawBackGifts(userId, ClawbackBody(days)) }
}
