/*
 * Suspends on repository.api.tarzlandMerkez() and returns its result unchanged.
 */
package app.family

import com.pelvalin.app.AppState

class FetchTarzlandCenterSuspend(
    private val repository: AppState
) {
    suspend fun run() = repository.api.tarzlandMerkez()
}
