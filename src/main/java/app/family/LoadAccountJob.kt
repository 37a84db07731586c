/*
 * Runs RankingFetchTask(repository).fetch() through ApiErrors.executeRequest and returns its
 * value, or null when the result is a failure.
 */
package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

class LoadAccountJob(private val repository: AppState) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = ApiErrors.executeRequest { RankingFetchTask(repository).fetch() }.getOrNull()
}
