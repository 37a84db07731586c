/*
 * Returns the API's moment ranking directly, not through ApiErrors.executeRequest.
 */
package app.family

import com.pelvalin.app.AppState

class RankingFetchTask(private val repository: AppState) {
    suspend fun fetch(): Any? =
        repository.api.momentRanking()
}
