package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.RefundRiskDto

/** The refund-risk request for one user that [RefundRiskLoader2] runs through ApiErrors.executeRequest. */
class RefundRiskFetchJob(private val repo: AppState, private val userId: Long) : suspend () -> RefundRiskDto {
    override suspend fun invoke(): RefundRiskDto = repo.api.adminRefundRisk(userId)
}
