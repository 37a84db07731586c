package video

import app.family.AppConfigLoader
import app.family.SelectedVideo
import app.family.VideoStatusState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CreateMomentBody
import com.pelvalin.app.data.net.CreateMomentVideoBody
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.MomentVideoFeatureDto
import android.net.Uri
import app.family.VideoThumbnailJob
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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

    /** Reads the picked video (length, size, first frame) as the selected one (VideoPickerSection's picker). */
    fun onVideoPicked(uri: Uri?) {
        if (uri != null) scope.launch { VideoThumbnailJob(this@VideoUploader, uri).run() }
    }

    fun clearVideo() {
        state.update { VideoStatusState() }
    }

    /** The start of the shared window in the selected video, in ms (the picker's slider). */
    fun setVideoStart(startMs: Float) {
        state.update { it.copy(selected = it.selected?.copy(startMs = startMs.toLong())) }
    }

    /** An upload is running while the file is read or its progress is shown. */
    fun isBusy(): Boolean = state.value.reading || state.value.progress != null

    /** The moment video limits of the loaded app config; null until it is loaded. */
    fun videoFeature(): MomentVideoFeatureDto? = app.pendingAction.value?.features?.momentVideo

    /**
     * Uploads the picked video and posts it as a moment; [onPosted] gets the moment, or null on
     * failure (the error is then in [state]). No video transcoder is available to this build, so
     * the file goes up as it was picked, and one larger than [maxBytes] is refused; the moment
     * plays at most [maxDurationMs] of it from the picked start.
     */
    suspend fun upload(
        selected: SelectedVideo, maxDurationMs: Long, maxBytes: Long, text: String, mediaUrl: String?,
        pin: Boolean, onPosted: (MomentDto?) -> Unit,
    ) {
        state.update { it.copy(reading = true, progress = 0f, error = null) }
        val result = runCatching {
            val file = withContext(Dispatchers.IO) {
                val input = app.appContext.contentResolver.openInputStream(selected.uri) ?: error("Video okunamadı")
                File.createTempFile("moment", ".mp4", app.appContext.cacheDir).also { out ->
                    input.use { source -> out.outputStream().use { source.copyTo(it) } }
                }
            }
            try {
                if (file.length() > maxBytes) error("Video en fazla ${maxBytes / 1_048_576} MB olabilir")
                state.update { it.copy(reading = false, stage = "Yükleniyor…") }
                val url = app.uploader.uploadFile(file, "moment_video", "video/mp4") { p ->
                    state.update { it.copy(progress = p) }
                }.getOrThrow()
                app.api.createMoment(
                    CreateMomentBody(
                        text.trim().ifBlank { null },
                        linkUrl = mediaUrl,
                        story = if (pin) true else null,
                        video = CreateMomentVideoBody(
                            url,
                            (selected.durationMs - selected.startMs).coerceIn(0, maxDurationMs).toInt(),
                            selected.width,
                            selected.height,
                        ),
                    ),
                )
            } finally {
                file.delete()
            }
        }
        state.update {
            if (result.isSuccess) VideoStatusState()
            else it.copy(reading = false, progress = null, stage = null, error = result.exceptionOrNull()?.let(ApiErrors::userMessage))
        }
        onPosted(result.getOrNull())
    }
}
