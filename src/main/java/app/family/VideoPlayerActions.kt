/*
 * Routes one value from a video editor control to VideoUploader, with kind picking the action: 0
 * moves the selected clip's start, 1 sets a new video Uri, and 2 or any other kind sets volume on
 * different scales. State changes go through MutableStateFlow update on videoPlayer.state, so each
 * copy is applied atomically to the current value.
 */
package app.family

import android.net.Uri
import kotlin.math.max
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import video.VideoUploader

class VideoPlayerActions(
    private val videoPlayer: VideoUploader,
    private val kind: Int,
) : (Any?) -> Unit {
    @Override
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Moves the selected clip's start to the dragged position, keeping the whole window inside the video.
                val startMs = (value as Float).roundToLong()
                val st = videoPlayer.state
                val sel = st.value.selected
                // Nothing happens when no clip is selected or while the uploader reports busy.
                if (sel != null && !videoPlayer.isBusy()) {
                    val maxDur = videoPlayer.videoFeature()?.maxSeconds
                    // The window length in ms is maxSeconds clamped to 1..15, defaulting to 15
                    // when absent, e.g. 30 gives 15000 and 0 gives 1000.
                    val dur = (maxDur ?: 15).coerceIn(1, 15) * 1000L
                    // Example: a 40000 ms clip with a 15000 ms window allows starts from 0 to
                    // 25000, so a drag to 30000.4 becomes 25000. A clip shorter than the window
                    // pins the start at 0.
                    val newStart = startMs.coerceIn(0L, max(0L, sel.durationMs - dur))
                    if (newStart != sel.startMs) {
                        st.update { current ->
                            current.copy(selected = current.selected?.copy(startMs = newStart))
                        }
                        // The previous preview job is cancelled before the new launch, so only the
                        // preview for the latest start keeps running; the task receives the
                        // pre-update selection plus newStart.
                        videoPlayer.previewJob?.cancel()
                        videoPlayer.previewJob =
                            videoPlayer.scope.launch(block = AvatarLoadTask(videoPlayer, sel, newStart))
                    }
                }
            }
            1 -> {
                videoPlayer.setVideoUri(value as Uri)
            }
            2 -> {
                // Scales the value linearly by 0.6, e.g. 1.0 gives 0.6.
                videoPlayer.state.update { it.copy(volume = 0.6f * (value as Float)) }
            }
            else -> {
                // Maps linearly from 0.65 at 0 to 0.98 at 1.
                videoPlayer.state.update { it.copy(volume = 0.33f * (value as Float) + 0.65f) }
            }
        }
    }
}
