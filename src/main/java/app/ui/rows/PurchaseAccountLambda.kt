/*
 * Asks the repository's API for the purchase account used by BillingPurchaseLambda.
 */
package app.ui.rows

import com.pelvalin.app.data.net.PurchaseAccountDto

internal suspend fun PurchaseAccountLambda(viewModel: StateViewModel): PurchaseAccountDto? {
    val api = viewModel.repository.api
    return api.purchaseAccount()
}
