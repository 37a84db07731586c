/*
 * Loads the risk record for one refund into a state and stores null when the request fails, so a
 * failure sets no message of its own.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RefundRiskDto

class RefundRiskLoader2(
    private val repo: AppState,
    private val refundId: Long,
    private val riskState: MutableState<RefundRiskDto?>
) {
    suspend operator fun invoke() {
        riskState.value = ApiErrors.executeRequest { repo.api.adminRefundRisk(refundId) }.getOrNull()
    }
}
