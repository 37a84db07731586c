package app.earn

import android.content.Context
import app.notifications.fetchUpdateInfo
import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import kotlinx.coroutines.delay

class SupportStatePoller(
    private val context: Context,
    private val appContainer: AppState,
    private val stateFlow: MutableState<UpdateInfo2?>,
) {
    // After a short delay, refreshes the value every 30 minutes; a null result keeps the current value.
    suspend fun run() {
        delay(2500L)
        // Runs until the calling coroutine is cancelled, because each delay is a cancellation
        // point.
        while (true) {
            stateFlow.value = fetchUpdateInfo(appContainer) ?: stateFlow.value
            delay(1800000L)
        }
    }
}
