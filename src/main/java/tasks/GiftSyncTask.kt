package tasks

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reloads the unread message counters that incoming messages bump: the total, family chat
 * included, and the family chat part.
 */
class GiftSyncTask(private val app: AppState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiErrors.executeRequest { app.api.dmUnread(1) }.onSuccess {
            app.pendingGiftCount.value = it.total
            app.comboCount.value = it.family
        }
    }
}
