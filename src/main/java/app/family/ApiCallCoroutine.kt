package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.TasksResponse
import kotlinx.coroutines.CoroutineScope

/** The races hub's tasks (RankingLoadCoroutine) through the first commit's TasksFetchAction; a failed request is null. */
class ApiCallCoroutine(private val app: AppState) : suspend (CoroutineScope) -> TasksResponse? {
    override suspend fun invoke(scope: CoroutineScope): TasksResponse? =
        ApiErrors.executeRequest { TasksFetchAction(app)() }.getOrNull()
}
