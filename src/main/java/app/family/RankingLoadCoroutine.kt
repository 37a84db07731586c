/*
 * Loads five ranking-related results concurrently in the given scope and writes each into its own
 * MutableState, which the composables reading those states observe. Each request is an async block
 * built from app. The results are then awaited one after another, so a state is set only after
 * every earlier await has returned.
 */
package app.family

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.LigDto
import com.pelvalin.app.data.net.MomentRankingDto
import com.pelvalin.app.data.net.RoomRankingResponse
import com.pelvalin.app.data.net.TasksResponse
import com.pelvalin.app.data.net.TlMerkezDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Starts all five ranking requests at once, then publishes each non-null result in order.
class RankingLoadCoroutine(
    private val roomRankingState: MutableState<RoomRankingResponse?>,
    private val momentRankingState: MutableState<MomentRankingDto?>,
    private val ligState: MutableState<LigDto?>,
    private val tlMerkezState: MutableState<TlMerkezDto?>,
    private val tasksState: MutableState<TasksResponse?>,
    private val app: AppState,
) : suspend (CoroutineScope) -> Unit? {
    /**
     * Because the awaits run in a fixed order, a fast later request is published only after slower
     * earlier ones. If an await throws, the states after it stay unchanged, and a null result
     * leaves its state holding its previous value.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val rR = scope.async(block = SearchQueryCallback(app))
        val mR = scope.async(block = LoadAccountJob(app))
        val lR = scope.async(block = FetchContentSuspend(app))
        val tmR = scope.async(block = ProfileFetchAction(app))
        val tkR = scope.async(block = ApiCallCoroutine(app))
        rR.await()?.let {
            roomRankingState.value = it
        }
        (mR.await() as MomentRankingDto?)?.let {
            momentRankingState.value = it
        }
        lR.await()?.let {
            ligState.value = it
        }
        tmR.await()?.let {
            tlMerkezState.value = it
        }
        // Yields null when no tasks response arrived.
        return tkR.await()?.let {
            tasksState.value = it
        }
    }
}
