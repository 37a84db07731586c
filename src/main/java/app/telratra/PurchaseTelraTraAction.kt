package app.telratra

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.ui.store.TelraTraBuyBody
import com.pelvalin.app.ui.store.TelraTraItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The special-ID purchase panel's buy (EmailVerifyContent kind 1): [item] with diamonds ([currency] 0) or JeToNs (1),
 * [key] making a retry count once. [busy] is set while it runs; the answer's store goes to [store], the success text
 * to [success] and the panel closes ([pending] cleared); a failure's message goes to [error].
 */
internal class PurchaseTelraTraAction(
    private val scope: CoroutineScope,
    private val busy: MutableState<*>,
    private val state: AppState,
    private val item: TelraTraItem,
    private val key: String,
    private val error: MutableState<*>,
    private val success: MutableState<*>,
    private val store: MutableState<*>,
    private val pending: MutableState<*>,
    private val currency: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            (busy as MutableState<Boolean>).value = true
            (error as MutableState<String?>).value = null
            (success as MutableState<String?>).value = null
            val body = TelraTraBuyBody(item.number, if (currency == 1) "jeton" else "diamond", key)
            ApiErrors.executeRequest { state.api.telraTraAl(body) }
                .onSuccess {
                    (store as MutableState<Any?>).value = it
                    success.value = "Özel ID #${item.number} senin! (${it.rentalDays} gün)"
                    (pending as MutableState<Any?>).value = null
                }
                .onFailure { error.value = ApiErrors.userMessage(it) }
            busy.value = false
        }
    }
}
