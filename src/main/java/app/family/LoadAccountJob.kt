package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

class LoadAccountJob(private val repository: AppState) {
    /**
     * Any request failure returns null here instead of throwing.
     */
    suspend operator fun invoke(): Any? = ApiErrors.executeRequest { RankingFetchTask(repository).fetch() }.getOrNull()
}
