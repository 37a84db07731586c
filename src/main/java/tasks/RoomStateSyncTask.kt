package tasks

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reloads the signed-in user's profile; a failure keeps the current one. */
class RoomStateSyncTask(private val app: AppState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiErrors.executeRequest { app.api.me() }.onSuccess { app.setProfile(it) }
    }
}
