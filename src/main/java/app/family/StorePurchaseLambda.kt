/*
 * Sends a store purchase and writes the result into the view model's store state. It then
 * refreshes the app and reloads the store items in a new coroutine, whatever the outcome.
 */
package app.family

import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.PurchaseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StorePurchaseLambda(
    val viewModel: FamilyViewModel,
    val request: PurchaseRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val result = ApiErrors.executeRequest {
            viewModel.app.api.purchase(
                PurchaseBody(
                    request.item.code,
                    request.currency,
                    request.key,
                    request.giftTo
                )
            )
        }
        // The exception is read once, outside the loop. Each retry re-reads only the state and
        // recomputes the message from the same request.
        val exceptionOrNull = result.exceptionOrNull()
        val state = viewModel.state
        var s: StoreState
        var currency: String
        var message: String?
        do {
            s = state.value
            currency = request.currency
            val item = request.item
            val giftTo = request.giftTo
            // The success cases come first, so from the third case on the exception is non-null.
            // Insufficient funds with COIN gets a fixed hint. With any other currency the message
            // is null, and for DIAMOND needDiamonds is set instead.
            message = when {
                exceptionOrNull == null && giftTo != null ->
                    "🎁 " + item.nameTr + " hediye edildi (ID " + giftTo + ")"

                exceptionOrNull == null ->
                    item.nameTr + " hesabına eklendi"

                ApiErrors.errorCode(exceptionOrNull) == "INSUFFICIENT_FUNDS" && currency == "COIN" ->
                    "JeToNs yetmiyor. Cüzdan'dan günlük JeToNs al ya da gold çevir."

                ApiErrors.errorCode(exceptionOrNull) == "INSUFFICIENT_FUNDS" ->
                    null

                else ->
                    ApiErrors.userMessage(exceptionOrNull)
            }
        } while (!state.compareAndSet(
                s,
                s.copy(
                    busy = false,
                    message = message,
                    needDiamonds = (if (exceptionOrNull != null) ApiErrors.errorCode(exceptionOrNull) else null) ==
                        "INSUFFICIENT_FUNDS" && currency == "DIAMOND"
                )
            )
        )
        viewModel.app.refresh()
        // Launched in viewModelScope, so this call does not wait for the item reload to finish.
        viewModel.viewModelScope.launch {
            LoadStoreItemsContinuation(viewModel)(this)
        }
    }
}
