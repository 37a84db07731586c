/*
 * Fetches the room's video snapshot and applies it to the view model. It fetches again straight
 * away only when hasScoreboard is true after a pass and the room isn't closed.
 */
package app.room3

import android.os.SystemClock
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomVideoSnapshotDto
import kotlinx.coroutines.CoroutineScope

class RoomVideoPoller(
    private val viewModel: RoomViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.hasScoreboard = false
        while (true) {
            // Taken before the request and passed on as mobileReceivedAtMs.
            val started = SystemClock.elapsedRealtime()
            val result = ApiErrors.executeRequest {
                viewModel.appContainer.api
                    .roomVideo(viewModel.roomId)
            }
            result.getOrNull()?.let { payload: RoomVideoSnapshotDto ->
                viewModel.updateVideoState(
                    rev = payload.rev,
                    video = payload.video,
                    serverNow = payload.serverNow,
                    mobileReceivedAtMs = started,
                )
                // currentUserId only grows, taking rev only when rev is larger.
                if (payload.rev > viewModel.currentUserId) {
                    viewModel.currentUserId = payload.rev
                }
            }
            // Failed requests also reach this check, so polling goes on after an error only if the
            // flag was raised.
            if (!viewModel.hasScoreboard || viewModel.closed) {
                break
            }
            // Clearing the flag means each further pass needs it raised again.
            viewModel.hasScoreboard = false
        }
    }
}
