package tasks

import app.room2.RoomMessageCollector
import app.room2.RoomStateCollector
import com.pelvalin.app.AppState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/** Startup: follows the socket's events and the session's changes for the app's lifetime. */
class StartupObserveTask(private val app: AppState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { RoomStateCollector(app).collect() }
        scope.launch { RoomMessageCollector(app).collect() }
    }
}
