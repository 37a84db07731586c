/*
 * Holds one immutable snapshot of withdrawal screen state; every field is required, so each
 * instance is built or copied whole.
 */
package app.dealer

import com.pelvalin.app.data.net.WithdrawalConfigDto
import com.pelvalin.app.data.net.WithdrawalDto

data class WithdrawState(
    val loading: Boolean,
    val config: WithdrawalConfigDto?,
    val history: List<WithdrawalDto>,
    val amount: String,
    val submitting: Boolean,
    val message: String?,
    val idempotencyKey: String,
    val taxStatus: String?
)
