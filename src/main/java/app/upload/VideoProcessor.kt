package app.upload

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import app.social2.ApiException
import androidx.core.graphics.scale
import kotlin.math.max

/** Video helpers shared by the upload jobs. */
object VideoProcessor {
    /** Size, rotation and duration from the retriever's metadata; a missing value reads as 0. */
    @JvmStatic
    @Throws(ApiException::class)
    fun readVideoInfo(retriever: MediaMetadataRetriever): VideoInfo {
        fun value(key: Int): Long = retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
        return VideoInfo(
            value(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt(),
            value(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt(),
            value(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION).toInt(),
            value(MediaMetadataRetriever.METADATA_KEY_DURATION),
        )
    }

    /** Turns a frame upright by the video's rotation. */
    @JvmStatic
    fun orientBitmap(frame: Bitmap, info: VideoInfo): Bitmap {
        if (info.rotation % 360 == 0) return frame
        val matrix = Matrix().apply { postRotate(info.rotation.toFloat()) }
        return Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, matrix, true)
    }

    /** Shrinks the bitmap so its longest edge is at most [maxSize]; smaller ones stay as they are. */
    @JvmStatic
    fun downscaleBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
        val longest = max(bitmap.width, bitmap.height)
        if (longest <= maxSize) return bitmap
        val ratio = maxSize.toFloat() / longest
        return bitmap.scale((bitmap.width * ratio).toInt().coerceAtLeast(1), (bitmap.height * ratio).toInt().coerceAtLeast(1))
    }
}
