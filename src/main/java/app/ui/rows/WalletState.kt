/*
 * Snapshot of the wallet screen: loading and refreshing flags, wallet, history, error and
 * withdrawal configuration.
 */
package app.ui.rows

import com.pelvalin.app.data.net.WalletDto
import com.pelvalin.app.data.net.WithdrawalConfigDto

data class WalletState(
    val loading: Boolean,
    val refreshing: Boolean,
    val wallet: WalletDto?,
    val history: List<*>,
    val error: String?,
    val withdrawConfig: WithdrawalConfigDto?
)
