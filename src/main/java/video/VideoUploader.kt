package video

import app.family.AppConfigLoader
import app.family.SelectedVideo
import app.family.UploadMomentContinuation
import app.family.VideoStatusState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.MomentVideoFeatureDto
import android.net.Uri
import app.family.VideoThumbnailJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The moment feed's video uploader: MomentFeedViewModel sets [app], [scope] and [state], starts
 * [load] (the app config, which holds the moment video limits) and hands a picked video to [upload].
 */
class VideoUploader {
    lateinit var app: AppState
    lateinit var scope: CoroutineScope
    lateinit var state: MutableStateFlow<VideoStatusState>

    /** Fills app.pendingAction with the app config when it has none yet. */
    suspend fun load() = AppConfigLoader(this)

    /** Starts [load] in [scope]: the video limits are read again once the app config is there. */
    fun refresh() {
        scope.launch { load() }
    }

    /** Reads the picked video (length, size, first frame) as the selected one (VideoPlayerActions kind 1, the picker's). */
    fun setVideoUri(uri: Uri) {
        scope.launch { VideoThumbnailJob(this@VideoUploader, uri).run() }
    }

    fun clearVideo() {
        state.update { VideoStatusState() }
    }

    /** The preview frame being read for the latest start (VideoPlayerActions kind 0, the slider's, reads it by AvatarLoadTask). */
    var previewJob: Job? = null

    /** An upload is running while the file is read or its progress is shown. */
    fun isBusy(): Boolean = state.value.reading || state.value.progress != null

    /** The moment video limits of the loaded app config; null until it is loaded. */
    fun videoFeature(): MomentVideoFeatureDto? = app.pendingAction.value?.features?.momentVideo

    /**
     * Uploads the picked video and posts it as a moment (the first commit's UploadMomentContinuation: the clip of at most
     * [maxDurationMs] from the picked start transcoded, its thumbnail and the video uploaded, the moment created);
     * [onPosted] gets the moment, or null on failure (the error is then in [state]). [maxBytes] is the transcoder's
     * concern: the clip is encoded near its target size.
     */
    suspend fun upload(
        selected: SelectedVideo, maxDurationMs: Long, maxBytes: Long, text: String, mediaUrl: String?,
        pin: Boolean, onPosted: (MomentDto?) -> Unit,
    ) {
        state.update { it.copy(progress = 0f, error = null) }
        UploadMomentContinuation(this, selected, selected.startMs, maxDurationMs, text, mediaUrl, pin) { onPosted(it.getOrNull() as MomentDto?) }.run()
    }
}
