/*
 * Keeps league data fresh until its coroutine is cancelled. Each round fetches once, then updates
 * the clock state every second for thirty ticks.
 */
package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.delay

class PollingLoopAction(
    private val app: AppState,
    private val ligState: androidx.compose.runtime.MutableState<com.pelvalin.app.data.net.LigDto?>,
    private val errorState: androidx.compose.runtime.MutableState<String?>,
    private val clockState: androidx.compose.runtime.MutableState<Long>
) {
    // Reloads the league every 30 seconds and updates the clock every second in between
    suspend operator fun invoke() {
        while (true) {
            ApiErrors.executeRequest { app.api.league() }
                .onSuccess {
                    ligState.value = it
                    // A successful load clears any earlier error text.
                    errorState.value = null
                }
                .onFailure {
                    // Example: if data is already shown, a failed refresh leaves it and sets no
                    // error; only a first load that fails shows the message.
                    if (ligState.value == null) errorState.value = "Yüklenemedi, tekrar dene"
                }
            var i = 0
            while (i < 30) {
                delay(1_000)
                clockState.value = System.currentTimeMillis()
                i++
            }
        }
    }
}
