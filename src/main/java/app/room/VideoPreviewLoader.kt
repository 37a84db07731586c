/*
 * Fetches a preview for a parsed YouTube link and splits the outcome across Compose states. All
 * outputs are reset first, then a 350 ms pause passes before loading is shown and the request is
 * made. A null link stops after the reset.
 */
package app.room

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.VideoPreviewDto
import app.room3.RoomViewModel
import app.youtube.YouTubeLink
import app.youtube.parseYouTubeLink
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class VideoPreviewLoader(
    val videoInput: YouTubeLink?,
    val viewModel: RoomViewModel,
    val previewFlow: MutableState<VideoPreviewDto?>,
    val errorFlow: MutableState<String?>,
    val fallbackErrorFlow: MutableState<String?>,
    val loadingFlow: MutableState<Boolean>,
    val urlFlow: MutableState<String>,
) {

    suspend fun load() {
        previewFlow.value = null
        errorFlow.value = null
        fallbackErrorFlow.value = null
        loadingFlow.value = false
        val link = videoInput ?: return
        // Cancelling the coroutine during this pause stops the request, so rapid input changes
        // only load the latest link.
        delay(350)
        loadingFlow.value = true
        // The typed URL is used as-is only when it parses to the same video id; otherwise a
        // standard watch URL is built from the id.
        val specificUrl = urlFlow.value.trim().takeIf { raw ->
            parseYouTubeLink(raw)?.videoId == link.videoId
        }
        val result = viewModel.requestRemote(specificUrl ?: "https://www.youtube.com/watch?v=${link.videoId}")
        loadingFlow.value = false
        result.onSuccess { previewFlow.value = it }
        result.onFailure { error ->
            val msg = RoomViewModel.videoErrorMessage(error)
            // Error codes in INVALID_VIDEO_ERROR_CODES go to errorFlow, and all other failures go
            // to fallbackErrorFlow.
            if (ApiErrors.errorCode(error) in INVALID_VIDEO_ERROR_CODES) {
                errorFlow.value = msg
            } else {
                fallbackErrorFlow.value = msg
            }
        }
    }
}
