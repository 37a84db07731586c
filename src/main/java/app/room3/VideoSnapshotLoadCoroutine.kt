/*
 * Loads a video snapshot through the chained request and applies it to the view model's video
 * state. On failure it may start video and request a sync, and it may set a toast.
 */
package app.room3

import android.os.SystemClock

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomVideoSnapshotDto
import kotlinx.coroutines.flow.update

class VideoSnapshotLoadCoroutine(
    private val chainedFlow: suspend () -> Any?,
    private val viewModel: RoomViewModel,
    private val showError: Boolean
) {
    suspend operator fun invoke() {
        // Taken before the request so that updateVideoState receives the local start time
        // alongside the server's serverNow.
        val requestStartedAtElapsedMs = SystemClock.elapsedRealtime()
        val result = ApiErrors.executeRequest { SuspendForwardCoroutine(chainedFlow).run() }
        if (result.isSuccess) {
            val response = result.getOrNull() as RoomVideoSnapshotDto
            viewModel.updateVideoState(
                response.rev,
                response.video,
                response.serverNow,
                requestStartedAtElapsedMs
            )
        }
        result.exceptionOrNull()?.let { throwable ->
            if (ApiErrors.errorCode(throwable) == "VIDEO_NONE" || ApiErrors.errorCode(throwable) == "ROOM_NOT_VIDEO_MODE") {
                viewModel.startVideo()
                viewModel.requestSync()
            }
            if (!showError) {
                viewModel.uiState.update {
                    it.copy(toast = RoomViewModel.videoErrorMessage(throwable))
                }
            }
        }
    }
}
