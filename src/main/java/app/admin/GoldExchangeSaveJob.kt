/*
 * Saves the gold-exchange platform switch and rate through ApiErrors.executeRequest. The returned
 * settings and a status message are then folded into the view model's uiState in a single update.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.GoldExchangeSettingsDto
import kotlinx.coroutines.flow.update

internal class GoldExchangeSaveJob(
    private val viewModel: AdminViewModel,
    private val gePlatformEnabled: Boolean,
    private val geRate: Int,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest(
            GoldExchangeSaveRequest(viewModel, gePlatformEnabled, geRate, null)
        )
        // MutableStateFlow.update retries the lambda if uiState changed in between, so the copy is
        // always built from the latest state.
        viewModel.uiState.update { current ->
            // Keep the last known settings when saving failed.
            val ge: GoldExchangeSettingsDto? = result.getOrNull() ?: current.goldExchange
            // On success the message quotes the rate that was sent, e.g. geRate 40 gives "100 gold
            // = 40 elmas"; on failure it becomes the user-readable error.
            val message = if (result.isSuccess) {
                "Çevirme oranı kaydedildi: 100 gold = $geRate elmas"
            } else {
                result.exceptionOrNull()?.let(ApiErrors::userMessage)
            }
            current.copy(goldExchange = ge, message = message)
        }
    }
}
