/*
 * Fetches refund risk data for one user through the shared app API.
 */
package app.admin

import com.pelvalin.app.AppState

class AdminRefundRiskTask(
    private val container: AppState,
    private val userId: Long,
) {
    suspend fun run() = container.api.adminRefundRisk(userId)
}
