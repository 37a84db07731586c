/*
 * Calls stories on the given AppState's API with a null argument and returns its result.
 */
package app.family

import com.pelvalin.app.AppState

class StoriesFetcher(private val repository: AppState) {
    suspend operator fun invoke() = repository.api.stories(null)
}
