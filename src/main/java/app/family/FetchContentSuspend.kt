/*
 * Runs FetchLeagueJob through ApiErrors.executeRequest as a suspend function of a scope, giving
 * its LigDto or null on failure; the scope is never read.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.LigDto
import kotlinx.coroutines.CoroutineScope

class FetchContentSuspend(
    private val repository: AppState
) : suspend (CoroutineScope) -> LigDto? {
    override suspend fun invoke(scope: CoroutineScope) = ApiErrors.executeRequest(FetchLeagueJob(repository)::invoke).getOrNull()
}
