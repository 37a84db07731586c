/*
 * Freezes or unfreezes walletIds under walletId through the admin API, then reloads the detail for
 * walletId.
 */
package app.admin

import com.pelvalin.app.data.net.WalletFreezeBody

@Suppress("FunctionName")
suspend fun WalletFreezeToggle(
    freeze: Boolean,
    repository: AdminViewModel,
    walletId: Long,
    walletIds: String
) {
    // freeze false takes the unfreeze call, and true takes the freeze call.
    when (freeze.not()) {
        true -> repository.appContainer.api.adminUnfreezeWallets(walletId, WalletFreezeBody(walletIds))
        else -> repository.appContainer.api.adminFreezeWallets(walletId, WalletFreezeBody(walletIds))
    }
    repository.loadUserDetail(walletId)
}
