/*
 * Connects the app to the Play billing client, turns its results into BillingEvent values and has
 * the server verify each completed purchase. The client is built once at construction with this
 * object as its purchase listener, so purchase updates come back through a. Both query methods
 * first wait for a connection, then turn the client's callbacks into suspending calls through
 * CompletableDeferred. Every outcome goes to the single events flow, which is exposed read-only as
 * eventFlow.
 */
package billing

import android.content.Context
import B2.p_2
import N1.f_2
import N3.b_2
import N3.e_2
import N3.g_2
import N3.h_2
import N3.i_2
import N3.j_2
import N3.k_2
import N3.n_2
import N3.v_2
import b5.q_2
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.r_2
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
) : j_2 {

    /**
     * Built once, when the manager is constructed; the context, listener and pending-purchase
     * checks run in that order and throw IllegalArgumentException at the first one missing, and
     * builder.a() then selects whether v_2 or b_2 is constructed.
     */
    private val billingClient: b_2 = run {
        val builder = f_2(context.applicationContext)
        builder.c = this@PurchaseManager
        builder.a = p5.e_2(27)
        val builderContext = builder.b as Context?
            ?: throw IllegalArgumentException("Please provide a valid Context.")
        if ((builder.c as j_2?) == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if ((builder.a as p5.e_2?) == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        val pendingPurchasesParams = builder.a as p5.e_2
        val listener = builder.c as j_2?
        if (listener != null) {
            if (builder.a()) {
                v_2(pendingPurchasesParams, builderContext, listener, builder)
            } else {
                b_2(pendingPurchasesParams, builderContext, listener, builder)
            }
        } else {
            if (builder.a()) {
                v_2(pendingPurchasesParams, builderContext, builder)
            } else {
                b_2(pendingPurchasesParams, builderContext, builder)
            }
        }
    }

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
    override fun a(result: e_2, purchases: List<Purchase>?) {
        // Response code 0 is success, 1 is a purchase cancelled by the user.
        when (result.a) {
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
                val debugMessage = result.c.takeUnless { it.isBlank() } ?: "Satın alma tamamlanamadı"
                events.tryEmit(BillingEvent.Error(debugMessage))
            }
        }
    }

    /**
     * Returns at once when billingClient.m() is true; otherwise it suspends until
     * RoomItemLambda(cont) resumes it with the outcome, and cancelling the caller cancels the
     * wait.
     */
    private suspend fun awaitConnection(): Boolean {
        if (billingClient.m()) return true
        return suspendCancellableCoroutine { cont ->
            billingClient.a(
                RoomItemLambda(cont)
            )
        }
    }

    /**
     * An empty id list or a failed connection yields an empty map rather than an error; the result
     * is keyed by each detail's c, so for ids a and b any id the client does not return is simply
     * absent.
     */
    suspend fun queryProductDetails(productIds: List<String>): Map<String, g_2> {
        if (productIds.isEmpty()) return emptyMap()
        if (!awaitConnection()) return emptyMap()
        val paramsBuilder = s4.i_2(14)
        val productList = productIds.map { productId ->
            val productBuilder = p_2()
            productBuilder.b = productId
            if (productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            k_2(productBuilder)
        }
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }

        // Every product is queried as an in-app product.
        val productType = HashSet<String>()
        productList.forEach { productType.add("inapp") }
        if (productType.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsBuilder.b = r_2.q(productList)
        if (paramsBuilder.b == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        val params = A5.d_2(paramsBuilder)

        // The listener receives result as its b, and the call suspends at await until that
        // deferred is completed.
        val result = kotlinx.coroutines.CompletableDeferred<h_2>()
        billingClient.c(
            params,
            u4.g_2(14).apply { b = result }
        )

        // A null details list becomes an empty map.
        val details = result.await().b.orEmpty()
        return details.associateBy { it.c }
    }

    /**
     * Unlike a, which launches a coroutine per purchase, this verifies the returned purchases one
     * after another in list order.
     */
    suspend fun queryPurchases() {
        if (!awaitConnection()) return
        val result = kotlinx.coroutines.CompletableDeferred<i_2>()
        val listener = A5.d_2(12, false).apply { b = result }
        // If the query can't be started, the listener gets the client's error result and an empty list.
        if (b_2.e(n_2(billingClient, listener), 30000L, q_2(billingClient, 4, listener), billingClient.o(), billingClient.d()) == null) {
            val billingResult = billingClient.r()
            billingClient.v(25, 9, billingResult)
            listener.y(billingResult, com.google.android.gms.internal.play_billing.v_2.g)
        }
        result.await().b.forEach { purchase ->
            verifyPurchase(purchase)
        }
    }

    private suspend fun verifyPurchase(purchase: Purchase) {
        // Raw state 4 means pending (2); every other raw state counts as purchased (1).
        val purchaseState = if (purchase.c.optInt("purchaseState", 1) != 4) 1 else 2
        if (purchaseState != 1) {
            if (purchaseState == 2) {
                events.tryEmit(BillingEvent.Pending)
            }
            return
        }

        // A purchase with no product id ends silently without any event.
        val productId = purchase.a().firstOrNull() ?: return
        val result = ApiErrors.safeCall {
            api.verifyPurchase(
                VerifyPurchaseRequestDto(
                    platform = "android",
                    productId = productId,
                    purchaseToken = purchase.b,
                    orderId = purchase.e,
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
