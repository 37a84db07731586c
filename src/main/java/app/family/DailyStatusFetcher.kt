/*
 * Calls gununDurumu on the given AppState's API and returns its result.
 */
package app.family

import com.pelvalin.app.AppState

class DailyStatusFetcher(private val repository: AppState) {
    suspend operator fun invoke() = repository.api.gununDurumu()
}
