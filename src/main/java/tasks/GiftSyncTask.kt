package tasks

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reloads the unread message total, family chat included, from the server. The family chat
 * messages counted locally since the last sync are then part of it, so that counter restarts.
 */
class GiftSyncTask(private val app: AppState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiErrors.executeRequest { app.api.dmUnread(1) }.onSuccess {
            app.pendingGiftCount.value = it.count
            app.comboCount.value = 0
        }
    }
}
