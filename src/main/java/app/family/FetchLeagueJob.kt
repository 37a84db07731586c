/*
 * Calls the repository API's league endpoint. Any exception reaches the caller.
 */
package app.family

import com.pelvalin.app.AppState

class FetchLeagueJob(private val repository: AppState) {
    suspend operator fun invoke() = repository.api.league()
}
