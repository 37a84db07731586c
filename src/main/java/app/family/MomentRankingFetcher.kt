/*
 * Calls momentRanking on the given AppState's API and returns its result.
 */
package app.family

import com.pelvalin.app.AppState

class MomentRankingFetcher(private val repository: AppState) {
    suspend operator fun invoke() = repository.api.momentRanking()
}
