package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.AppState

class FetchContentSuspend(
    private val repository: AppState
) {
    /**
     * Any request failure becomes null here, so callers cannot tell which error occurred.
     */
    suspend fun run() = ApiErrors.executeRequest(FetchLeagueJob(repository)::invoke).getOrNull()
}
