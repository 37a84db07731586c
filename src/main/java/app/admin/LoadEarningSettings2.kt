/*
 * Loads earning settings and gold exchange settings one after the other, each through
 * ApiErrors.executeRequest, and publishes each result to its own state. A failed request leaves
 * only its own state null and does not stop the other request. The error state shows the earning
 * error if there is one, otherwise the gold error, and it becomes null when both requests succeed.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.EarningSettingsDto
import com.pelvalin.app.data.net.GoldExchangeSettingsDto

class LoadEarningSettings2(
    val earningState: MutableState<EarningSettingsDto?>,
    val goldState: MutableState<GoldExchangeSettingsDto?>,
    val errorState: MutableState<String?>,
    val app: AppState,
) {
    suspend fun run() {
        val earningResult = ApiErrors.executeRequest { EarningFetchContinuation(app)() as EarningSettingsDto }
        val goldResult = ApiErrors.executeRequest { app.api.adminGoldExchange() }
        earningState.value = earningResult.getOrNull()
        goldState.value = goldResult.getOrNull()
        val e = earningResult.exceptionOrNull() ?: goldResult.exceptionOrNull()
        val message: String? = e?.let { ApiErrors.userMessage(it) }
        errorState.value = message
    }
}
