/*
 * Loads the user's own CP data and the leaderboard at the same time, then merges both into state,
 * keeping the previous values when either load fails.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MyCpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

suspend fun CpLoadJob(viewModel: CpViewModel, scope: CoroutineScope) {
    val mine = scope.async { SafeRequest(viewModel) }
    // Both requests start before either is awaited, so they run concurrently in the given scope.
    val board = scope.async { FetchResultCoroutine(viewModel).invoke() }
    val mineResult = mine.await()
    val boardResult = board.await()

    viewModel.state.update { old ->
        old.copy(
            mine = mineResult.getOrNull() ?: old.mine ?: MyCpResponse(),
            board = boardResult.getOrNull()?.items ?: old.board,
            message = mineResult.exceptionOrNull()?.let(ApiErrors::userMessage)
        )
    }
}
