/*
 * Builds an UploadItem from a local video file on the IO dispatcher. It reads metadata, encodes
 * the first sync frame as a JPEG thumbnail, and samples up to three frames for the highest
 * skin-tone ratio. Any failure other than ApiException becomes VideoProcessor's process-failed
 * error, and the retriever is released on every path.
 */
package app.upload

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.social2.ApiException
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThumbnailGenerator(private val videoFile: File) {

  suspend fun generate(): UploadItem = withContext(Dispatchers.IO) {
    val retriever = MediaMetadataRetriever()
    try {
      retriever.setDataSource(videoFile.absolutePath)
      val info = VideoProcessor.readVideoInfo(retriever)
      
      // A duration of 0 passes this check, so unreadable durations are not rejected.
      if (info.durationMs in 1L..499L) {
        throw ApiException(0, "VIDEO_TOO_SHORT", "Video en az 1 saniye olmalı.", null, null)
      }

      val baseFrame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        ?: throw VideoProcessor.createProcessFailedError()
      
      val thumbBitmap = VideoProcessor.orientBitmap(baseFrame, info)
      val thumbBytes = ByteArrayOutputStream().use { output ->
        VideoProcessor.downscaleBitmap(thumbBitmap, 1920).compress(Bitmap.CompressFormat.JPEG, 90, output)
        output.toByteArray()
      }

      // Highest ratio among the first frame and frames sampled at the middle and near the end
      var skinToneMax = runCatching { BitmapUtils.skinToneRatio(thumbBitmap) }.getOrNull()
      // getFrameAtTime takes microseconds. For example, a 10000 ms clip samples at 5000 ms and
      // 9700 ms.
      for (t in listOf(info.durationMs / 2, maxOf(0L, info.durationMs - 300))) {
        val frame = runCatching { retriever.getFrameAtTime(t * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) }.getOrNull()
          ?: continue
        val ratio = runCatching {
          val correctedFrame = VideoProcessor.orientBitmap(frame, info)
          BitmapUtils.skinToneRatio(correctedFrame)
        }.getOrNull()
        if (ratio != null) {
          // A failed first-frame ratio counts as 0.0 once any sample succeeds. The value stays
          // null only if every frame fails.
          skinToneMax = maxOf(skinToneMax ?: 0.0, ratio)
        }
      }

      val w = info.width.takeIf { it > 0 } ?: thumbBitmap.width
      val h = info.height.takeIf { it > 0 } ?: thumbBitmap.height

      UploadItem(
        videoFile = videoFile,
        thumbnailBytes = thumbBytes,
        videoDurationMs = (info.durationMs.takeIf { it > 0 } ?: 7000L).coerceIn(500L, 15500L).toInt(),
        videoWidth = w.coerceIn(16, 4096),
        videoHeight = h.coerceIn(16, 4096),
        faceRatio = skinToneMax
      )
    } catch (e: ApiException) {
      // Rethrown so VIDEO_TOO_SHORT is not replaced by the generic catch below.
      throw e
    } catch (_: Exception) {
      throw VideoProcessor.createProcessFailedError()
    } finally {
      // Release errors are ignored so they cannot mask the result or the original exception.
      runCatching { retriever.release() }
    }
  }
}
