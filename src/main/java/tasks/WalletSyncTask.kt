package tasks

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Reloads the wallet; the diamond balance goes where a DIAMOND balance event puts it, and the whole wallet into the
 * profile, whose gold the gold screen reads.
 */
class WalletSyncTask(private val app: AppState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiErrors.executeRequest { app.api.wallet() }.onSuccess { wallet -> app.myUserId.value = wallet.diamond; app.profileState.update { it?.copy(wallet = wallet) } }
    }
}
