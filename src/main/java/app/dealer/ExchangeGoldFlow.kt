/*
 * Sends a gold-to-diamond exchange and writes the outcome into the view model's state: success
 * clears busy, stores a summary, refreshes balances and then runs onSuccess, while failure maps
 * known error codes to messages.
 */
package app.dealer

import app.feature.formatGroupedNumber
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.GoldExchangeBody
import kotlinx.coroutines.flow.update

internal suspend fun DiamondGiftViewModel.exchangeGold(amount: Long, memo: String, onSuccess: () -> Unit) {
    ApiErrors.executeRequest {
        repository.api.exchangeGold(GoldExchangeBody(amount, memo))
    }.onSuccess { r ->
        mutableState.update {
            it.copy(
                busy = false,
                done = "${formatGroupedNumber(r.goldSpent)} gold → ${formatGroupedNumber(r.diamonds)} elmas",
            )
        }
        // Runs after done is set, so state already shows the summary when the balance refresh and
        // onSuccess run.
        repository.refreshBalances()
        onSuccess()
    }.onFailure { err ->
        val msg = when (ApiErrors.errorCode(err)) {
            "GOLD_EXCHANGE_DISABLED" -> "Gold çevirme şu an kapalı."
            "INSUFFICIENT_FUNDS" -> "Yeterli gold'un yok."
            "VALIDATION_ERROR" -> "En az ${formatGroupedNumber(mutableState.value.config?.minGold ?: 100L)} gold çevrilebilir."
            else -> ApiErrors.userMessage(err)
        }
        // The VALIDATION_ERROR message quotes config.minGold, or 100 when none is loaded; any
        // failure leaves done unchanged.
        mutableState.update { it.copy(busy = false, error = msg) }
    }
}
