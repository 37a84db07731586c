/*
 * Keeps the messenger data fresh by calling loadMessenger, then waiting, in a loop that has no
 * exit condition. Only cancellation of the calling coroutine or an exception thrown out of the
 * loop ends it.
 */
package app.chat

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MessengerDto
import kotlinx.coroutines.delay

suspend fun chatSyncLoop(
    repository: AppState,
    refreshState: MutableState<MessengerDto?>,
    errorState: MutableState<String?>,
) {
    // Reload the messenger every 30 seconds
    while (true) {
        // The first load runs immediately, and the wait comes only afterwards; because delay can
        // be cancelled, cancellation usually takes effect during the pause between loads.
        loadMessenger(repository, refreshState, errorState)
        delay(30000L)
    }
}
