/*
 * Fetches the refund risk for one user and stores it in the given state; a failed request stores
 * null, replacing any earlier value.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RefundRiskDto
import androidx.compose.runtime.MutableState

class RefundRiskLoader(
    private val app: AppState,
    private val userId: Long,
    private val riskState: MutableState<RefundRiskDto?>
) {
    suspend fun load() {
        val result = ApiErrors.executeRequest {
            app.api.refundRisk(userId)
        }.getOrNull()
        riskState.value = result
    }
}
