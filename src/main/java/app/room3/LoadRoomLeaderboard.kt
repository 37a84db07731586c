/*
 * Waits 1500 ms, then loads the leaderboard and, on success, replaces the state's top list
 * atomically. A failed request leaves the state untouched and reports no error.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomLeaderboardResponse
import kotlinx.coroutines.delay

internal class LoadRoomLeaderboard(
    private val viewModel: RoomViewModel,
) {

    suspend operator fun invoke() {
        delay(1500L)
        val result = ApiErrors.executeRequest { FetchRoomInfoJob(viewModel).invoke() }
        val data = result.getOrNull() as RoomLeaderboardResponse?
        if (data != null) {
            val stateHolder = viewModel.uiState
            // A compareAndSet retry, so an update made meanwhile is not overwritten.
            while (true) {
                val old = stateHolder.value
                val updated = old.copy(top = data.items)
                if (stateHolder.compareAndSet(old, updated)) {
                    break
                }
            }
        }
    }
}
