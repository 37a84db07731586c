/*
 * Starts the store purchase flow for one product once the server has returned a purchase account
 * with a token. If any step fails, it clears the buying state and sets a message.
 */
package app.ui.rows

import android.app.Activity
import billing.PurchaseManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal suspend fun BillingPurchaseLambda(viewModel: StateViewModel, activity: Activity, pd: ProductDetails) {
    // executeRequest wraps the call in a result; getOrNull turns a failed request into null,
    // which, like a missing token, skips the launch.
    val account = ApiErrors.executeRequest { PurchaseAccountLambda(viewModel) }.getOrNull()
    val accountToken = account?.accountToken
    if (accountToken != null) {
        val manager = viewModel.repository.profileProvider.value as PurchaseManager
        val params = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(pd)
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(params))
            .setObfuscatedAccountId(accountToken)
            .build()
        // Only an OK response code counts as launched; in that case the function returns and
        // buying stays set.
        val launched = manager.billingClient.launchBillingFlow(activity, flowParams).responseCode ==
            BillingClient.BillingResponseCode.OK
        if (launched) {
            return
        }
    }
    // Reached when the account, its token or the launch fails; buying is cleared so a later click
    // in ActionDispatcher can start a new purchase.
    viewModel.uiStateFlow.update {
        it.copy(buying = null, message = "Satın alma başlatılamadı")
    }
}
