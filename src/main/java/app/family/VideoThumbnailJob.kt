package app.family

import android.graphics.Bitmap
import android.net.Uri
import app.upload.VideoFrameExtractor
import app.upload.VideoInfo
import app.upload.VideoInfoReader
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import config.AppConfigSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoThumbnailJob(val holder: AppConfigSource, val uri: Uri) {
    suspend fun run() {
        // Cancellation is rethrown so the coroutine still stops. Any other failure is shown as a
        // message and ends the job.
        val info: VideoInfo = try { withContext(Dispatchers.IO, VideoInfoReader((holder.application as AppState).appContext, uri, null)) } catch (e: CancellationException) { throw e } catch (t: Exception) { val flow = holder.uiState; val msg = ApiErrors.userMessage(t); flow.value = VideoStatusState(null, false, msg, 15); return }
        // Durations from 1 to 999 ms are rejected. A zero duration passes.
        if (info.durationMs in 1..999L) { holder.uiState.value = VideoStatusState(null, false, "Video en az 1 saniye olmalı.", 15); return }
        val thumb: Bitmap = withContext(Dispatchers.IO, VideoFrameExtractor((holder.application as AppState).appContext, uri, 0L, 320, null))
        val flow = holder.uiState
        val sel = SelectedVideo(uri, info.durationMs, info.width, info.height, 0L, thumb)
        flow.value = VideoStatusState(sel, false, null, 30)
    }
}
