/*
 * Reads a picked video's metadata and then its first frame on the IO dispatcher. It publishes a
 * selected-video state, or an error state when reading the metadata fails or the clip is too
 * short.
 */
package app.family

import android.graphics.Bitmap
import android.net.Uri
import app.upload.VideoFrameExtractor
import app.upload.VideoInfo
import app.upload.VideoInfoReader
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class VideoThumbnailJob(val holder: AppConfigSource, val uri: Uri) {
    suspend fun run() {
        // Cancellation is rethrown so the coroutine still stops; any other exception becomes a
        // user message in the error state.
        val info: VideoInfo = try { withContext(Dispatchers.IO, VideoInfoReader(holder.app.appContext, uri, null) as suspend CoroutineScope.() -> VideoInfo) } catch (e: CancellationException) { throw e } catch (t: Exception) { val flow = holder.state; val msg = ApiErrors.userMessage(t); flow.value = VideoStatusState(error = msg); return }
        // Durations of 1 to 999 ms are rejected; 0 passes, so a video that reports no duration
        // still gets a thumbnail.
        if (info.durationMs in 1..999L) { holder.state.value = VideoStatusState(error = "Video en az 1 saniye olmalı."); return }
        val thumb: Bitmap = withContext(Dispatchers.IO, VideoFrameExtractor(holder.app.appContext, uri, 0L, 320, null) as suspend CoroutineScope.() -> Bitmap)
        val flow = holder.state
        val sel = SelectedVideo(uri, info.durationMs, info.width, info.height, 0L, thumb)
        flow.value = VideoStatusState(selected = sel)
    }
}
