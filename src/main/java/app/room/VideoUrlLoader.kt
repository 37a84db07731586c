/*
 * Builds a YouTube watch URL from the queued video's id and awaits FetchRoomSnapshotAction on the
 * view model's scope. It then stores the result's text, or null, in urlState.
 */
package app.room

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.room3.FetchRoomSnapshotAction
import app.room3.RoomViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class VideoUrlLoader(
    val scope: RoomViewModel,
    val request: QueuedVideo,
    val urlState: MutableState<String?>,
    val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val youtubeUrl = "https://www.youtube.com/watch?v=" + request.videoId
        val extractedUrl = scope.viewModelScope.async(block = FetchRoomSnapshotAction(youtubeUrl, scope)).await()
        urlState.value = extractedUrl?.text
        // This is cleared only once the await returns. A thrown exception skips it.
        loadingState.value = false
    }
}
