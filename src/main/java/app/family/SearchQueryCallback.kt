package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomRankingResponse
import kotlinx.coroutines.CoroutineScope

/** The races hub's room ranking (RankingLoadCoroutine); a failed request is null. */
class SearchQueryCallback(private val app: AppState) : suspend (CoroutineScope) -> RoomRankingResponse? {
    override suspend fun invoke(scope: CoroutineScope): RoomRankingResponse? =
        ApiErrors.executeRequest { app.api.roomRanking() }.getOrNull()
}
