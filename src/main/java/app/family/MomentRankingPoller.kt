/*
 * Loops for as long as the coroutine runs, writing each fetched ranking into momentsState and each
 * failure's user message into errorState.
 */
package app.family

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MomentRankingDto
import kotlinx.coroutines.delay

class MomentRankingPoller(
    private val repository: AppState,
    private val momentsState: MutableState<MomentRankingDto?>,
    private val errorState: MutableState<String?>,
) {
    suspend operator fun invoke() {
        // Refreshes the ranking every 30 seconds until cancelled
        while (true) {
            // A success clears errorState. A failure leaves momentsState at its last value, so the
            // old ranking stays shown next to the error.
            ApiErrors.executeRequest { MomentRankingFetcher(repository)() }.onSuccess {
                momentsState.value = it
                errorState.value = null
            }.onFailure {
                errorState.value = ApiErrors.userMessage(it)
            }
            // The wait follows every attempt, successful or not, so attempts start about 30
            // seconds plus the request time apart.
            delay(30_000)
        }
    }
}
