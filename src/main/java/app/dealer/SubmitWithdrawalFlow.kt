/*
 * Submits a gold withdrawal with the current tax status and idempotency key, then on success
 * clears the amount, issues a new key, shows a summary and calls start, or else shows the error.
 */
package app.dealer

import app.feature.formatGroupedNumber
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.WithdrawalBody
import kotlinx.coroutines.flow.update

/**
 * goldAmount must not be null, since the body asserts it with !!.
 */
internal suspend fun RequestViewModel.submitWithdrawal(goldAmount: Long?, current: WithdrawState) {
    val result = ApiErrors.executeRequest {
        repository.api.requestWithdrawal(
            WithdrawalBody(goldAmount!!, current.taxStatus, idempotencyKey = current.idempotencyKey),
        )
    }
    val row = result.getOrNull()
    if (row != null) {
        // The key is replaced only after success, so retrying a failed submit reuses the same key.
        mutableState.update {
            it.copy(
                submitting = false,
                amount = "",
                idempotencyKey = java.util.UUID.randomUUID().toString(),
                message = "Gold çekim talebin alındı: ${formatGroupedNumber(row.goldAmount)} gold ≈ " + formatAmount(row.fiatAmount, row.fiatCurrency),
            )
        }
        start()
    } else {
        mutableState.update {
            it.copy(
                submitting = false,
                message = result.exceptionOrNull()?.let(ApiErrors::userMessage),
            )
        }
    }
}
