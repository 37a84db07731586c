/*
 * Connects the app to the Play billing client, turns its results into BillingEvent values and has
 * the server verify each completed purchase. The client is built once at construction with this
 * object as its purchase listener, so purchase updates come back through onPurchasesUpdated. Both query methods
 * first wait for a connection, then turn the client's callbacks into suspending calls through
 * CompletableDeferred. Every outcome goes to the single events flow, which is exposed read-only as
 * eventFlow.
 */
package billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.VerifyPurchaseRequestDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PurchaseManager(
    context: Context,
    private val api: LuckyApi,
    private val scope: CoroutineScope,
) : PurchasesUpdatedListener {

    /**
     * Built once, when the manager is constructed, with this object as its purchase listener;
     * pending purchases of one-time products are supported.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * With no collector an emitted event is dropped; the eight extra slots let tryEmit pass events
     * to slow collectors without suspending, and once they are full tryEmit returns false and the
     * event is lost.
     */
    private val events = MutableSharedFlow<BillingEvent>(extraBufferCapacity = 8)
    val eventFlow = events.asSharedFlow()

    /**
     * A null purchase list counts as empty; each purchase is verified in its own coroutine on
     * scope, so several purchases verify concurrently and their events may arrive in any order.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Response code 0 is success, 1 is a purchase cancelled by the user.
        when (result.responseCode) {
            0 -> {
                purchases.orEmpty().forEach { purchase ->
                    scope.launch { verifyPurchase(purchase) }
                }
            }
            1 -> {
                events.tryEmit(BillingEvent.Cancelled)
            }
            else -> {
                // A blank debug message falls back to a fixed user-facing text.
                val debugMessage = result.debugMessage.takeUnless { it.isBlank() } ?: "Satın alma tamamlanamadı"
                events.tryEmit(BillingEvent.Error(debugMessage))
            }
        }
    }

    /**
     * Returns at once when the client is ready; otherwise it suspends until the connection
     * attempt resumes it with the outcome (true only for response code 0), and cancelling the
     * caller cancels the wait.
     */
    suspend fun awaitConnection(): Boolean {
        if (billingClient.isReady) return true
        return suspendCancellableCoroutine { cont ->
            billingClient.startConnection(
                object : BillingClientStateListener {
                    override fun onBillingSetupFinished(result: BillingResult) {
                        if (cont.isActive) cont.resumeWith(Result.success(result.responseCode == BillingClient.BillingResponseCode.OK))
                    }

                    override fun onBillingServiceDisconnected() {
                        if (cont.isActive) cont.resumeWith(Result.success(false))
                    }
                }
            )
        }
    }

    /**
     * An empty id list or a failed connection yields an empty map rather than an error; the result
     * is keyed by each detail's c, so for ids a and b any id the client does not return is simply
     * absent.
     */
    suspend fun queryProductDetails(productIds: List<String>): Map<String, ProductDetails> {
        if (productIds.isEmpty()) return emptyMap()
        if (!awaitConnection()) return emptyMap()
        // Every product is queried as an in-app product.
        val productList = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        // The listener completes the deferred, and the call suspends at await until then.
        val result = kotlinx.coroutines.CompletableDeferred<List<ProductDetails>?>()
        billingClient.queryProductDetailsAsync(params) { _, details -> result.complete(details) }

        // A null details list becomes an empty map.
        val details = result.await().orEmpty()
        return details.associateBy { it.productId }
    }

    /**
     * Unlike onPurchasesUpdated, which launches a coroutine per purchase, this verifies the returned purchases one
     * after another in list order.
     */
    suspend fun queryPurchases() {
        if (!awaitConnection()) return
        val result = kotlinx.coroutines.CompletableDeferred<List<Purchase>>()
        // If the query can't be started, the listener gets the client's error result and an empty list.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { _, purchases -> result.complete(purchases) }
        result.await().forEach { purchase ->
            verifyPurchase(purchase)
        }
    }

    private suspend fun verifyPurchase(purchase: Purchase) {
        // Raw state 4 means pending (2); every other raw state counts as purchased (1).
        val purchaseState = purchase.purchaseState
        if (purchaseState != 1) {
            if (purchaseState == 2) {
                events.tryEmit(BillingEvent.Pending)
            }
            return
        }

        // A purchase with no product id ends silently without any event.
        val productId = purchase.products.firstOrNull() ?: return
        val result = ApiErrors.safeCall {
            api.verifyPurchase(
                VerifyPurchaseRequestDto(
                    platform = "android",
                    productId = productId,
                    purchaseToken = purchase.purchaseToken,
                    orderId = purchase.orderId,
                )
            )
        }
        // A successful response emits Success with the server's diamonds and balance.
        val dto = result.getOrNull()
        if (dto != null) {
            events.tryEmit(
                BillingEvent.Success(
                    diamonds = dto.diamonds,
                    balance = dto.balance,
                )
            )
        } else {
            val error = result.exceptionOrNull()
            // Without an exception the fixed fallback text is used.
            events.tryEmit(BillingEvent.Error(error?.let { ApiErrors.userMessage(it) } ?: "Satın alma doğrulanamadı"))
        }
    }
}
