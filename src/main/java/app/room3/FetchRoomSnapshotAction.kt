/*
 * Sends the video link to the room, applies the returned video state to the view model, and turns
 * a failure into a VideoAddError. The error's code may also trigger starting video mode.
 */
package app.room3

import android.os.SystemClock
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

internal class FetchRoomSnapshotAction(private val viewModel: RoomViewModel, private val roomId: String) : suspend (CoroutineScope) -> VideoAddError? {
    /** The form the room video's async callers (loadRoom, VideoUrlLoader) build: the link, then the room. */
    constructor(query: String, loadRoomSnapshot: RoomViewModel) : this(loadRoomSnapshot, query)

    override suspend fun invoke(scope: CoroutineScope): VideoAddError? = invoke()

    suspend operator fun invoke(): VideoAddError? {
        // The elapsed-clock reading is taken before the request, so updateVideoState gets both the
        // request start and the server's time.
        val start = SystemClock.elapsedRealtime()
        val result = ApiErrors.executeRequest {
            SetRoomVideoAction(viewModel, roomId).invoke()
        }
        val dto = result.getOrNull()
        if (dto != null) {
            viewModel.updateVideoState(dto.rev, dto.video, dto.serverNow, start)
        }
        // A successful result has no exception, so it returns null here.
        val failure = result.exceptionOrNull() ?: return null
        // For ROOM_NOT_VIDEO_MODE, video mode is started, but the error is still returned to the
        // caller.
        if (ApiErrors.errorCode(failure) == "ROOM_NOT_VIDEO_MODE") {
            viewModel.startVideo()
        }
        return VideoAddError(RoomViewModel.videoErrorMessage(failure), ApiErrors.errorCode(failure))
    }
}
