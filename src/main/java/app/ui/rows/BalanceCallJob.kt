package app.ui.rows

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.executeRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The JeToN dialog's conversion (SessionChecker, the "Çevir" button): [amount] of diamonds or gold
 * turned into JeToNs under [idempotencyKey]; the server's text goes to [onConfirm], a failure's
 * message to [error]; [loading] is cleared after either.
 */
class BalanceCallJob(
    private val isDiamond: Boolean,
    private val appState: AppState,
    private val amount: Long,
    private val idempotencyKey: String,
    private val loading: MutableState<Boolean>,
    private val onConfirm: (String) -> Unit,
    private val error: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        executeRequest { appState.convertToJeton(amount, isDiamond, idempotencyKey) }
            .onSuccess { onConfirm(it) }
            .onFailure { error.value = it.message }
        loading.value = false
    }
}
