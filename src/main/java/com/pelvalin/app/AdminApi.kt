package com.pelvalin.app

import androidx.compose.runtime.mutableStateOf
import app.admin.AdminRefundRiskTask
import app.admin.PurchasesLoadAction
import com.pelvalin.app.data.net.AdminPurchasesView
import com.pelvalin.app.data.net.ClawbackBody
import com.pelvalin.app.data.net.ClawbackResult
import com.pelvalin.app.data.net.RefundRiskDto
import com.pelvalin.app.data.net.executeRequest

/**
 * The admin calls of the refund screens. Each answer comes back in a [Result], failures as
 * the typed ApiException of [executeRequest].
 */
class AdminApi(private val app: AppState) {
    private val api get() = app.api

    /** A blank query is left out; at most 150 purchases come back (the first commit's [PurchasesLoadAction]). */
    suspend fun purchases(query: String, status: String): Result<AdminPurchasesView> =
        executeRequest { PurchasesLoadAction(mutableStateOf(query), mutableStateOf(status), app)() }

    /** The first commit's [AdminRefundRiskTask]. */
    suspend fun refundRisk(userId: Long): Result<RefundRiskDto> = executeRequest { AdminRefundRiskTask(app, userId).run() }

    /** Takes back the gifts [userId] received in the last [days] days. */
    suspend fun refundSuspiciousGifts(userId: Long, days: Int): Result<ClawbackResult> =
        executeRequest { api.adminClawBackGifts(userId, ClawbackBody(days)) }
}
