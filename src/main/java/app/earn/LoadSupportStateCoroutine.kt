/*
 * Fetches support messages through apiCall and merges the outcome into the view model's state
 * flow, always clearing the loading flag.
 */
package app.earn

import com.pelvalin.app.data.net.apiCall
import com.pelvalin.app.data.net.errorMessage
import kotlinx.coroutines.flow.update

class LoadSupportStateCoroutine(private val repo: ChatComposerViewModel) {
    suspend operator fun invoke() {
        val result = apiCall { repo.appState.api.supportMessages() }
        repo.stateFlow.update { current ->
            val response = result.getOrNull()
            // On failure, items, remainingToday and dailyLimit keep their previous values and
            // message takes the error text. On success, absent fields fall back the same way and
            // message becomes null.
            current.copy(
                loading = false,
                items = response?.items ?: current.items,
                remainingToday = response?.remainingToday ?: current.remainingToday,
                dailyLimit = response?.dailyLimit ?: current.dailyLimit,
                message = result.exceptionOrNull()?.let { errorMessage(it) },
            )
        }
    }
}
