/*
 * Fetches the refund risk for userId unguarded, so errors reach the caller.
 */
package app.admin

import com.pelvalin.app.AppState

private class FetchRefundRiskJob(private val repository: AppState, private val userId: Long) {
    private suspend fun run() = repository.api.adminRefundRisk(userId)
}
