package tasks

import com.pelvalin.app.AppState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After a reset the signed-out state is stored too: the session is cleared on disk. */
class ResetTask(private val app: AppState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.deviceStore.clearSession()
    }
}
