package app.upload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.transformer.Composition
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.EditedMediaItemSequence
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import app.social2.ApiException
import androidx.core.graphics.scale
import java.io.File
import java.io.RandomAccessFile
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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

    /** The error every failed step of the video processing ends in. */
    @JvmStatic
    fun createProcessFailedError() = ApiException(0, "VIDEO_PROCESS_FAILED", "Video işlenemedi. Başka bir video dene.", null, null)

    /**
     * The clip [startMs]..[startMs]+[clipMs] of the video at [uri] (of [durationMs]) transcoded to H.264/AAC at a
     * bitrate that keeps it near 8 MB, its location data removed (FileSyncAction), with its thumbnail and frame checks
     * (ThumbnailGenerator). Progress goes to [onProgress] in 0..1.
     */
    @androidx.annotation.OptIn(UnstableApi::class)
    suspend fun compressVideo(
        context: Context,
        uri: Uri,
        durationMs: Long,
        startMs: Long,
        clipMs: Long,
        onProgress: (Float) -> Unit,
    ): UploadItem {
        val endMs = if (clipMs > 0) minOf(durationMs.takeIf { it > 0 } ?: Long.MAX_VALUE, startMs + clipMs) else durationMs
        val outputFile = File(context.cacheDir, "video_${System.currentTimeMillis()}.mp4")
        try {
            val clip = MediaItem.ClippingConfiguration.Builder().setStartPositionMs(startMs)
                .apply { if (endMs > startMs) setEndPositionMs(endMs) }.build()
            val item = MediaItem.Builder().setUri(uri).setClippingConfiguration(clip).build()
            val composition = Composition.Builder(EditedMediaItemSequence(listOf(EditedMediaItem.Builder(item).build()))).build()
            val seconds = ((endMs - startMs).takeIf { it > 0 } ?: 15_000L) / 1000.0
            val bitrate = (8_000_000 * 8 / seconds).toInt().coerceIn(1_000_000, 4_000_000)
            val encoderFactory = DefaultEncoderFactory.Builder(context)
                .setRequestedVideoEncoderSettings(VideoEncoderSettings.Builder().setBitrate(bitrate).build()).build()
            val transformerRef = Ref.ObjectRef<Transformer?>()
            withContext(Dispatchers.Main) {
                coroutineScope {
                    val poller = launch { pollProgress(transformerRef, onProgress) }
                    try {
                        transcodeJob(context, encoderFactory, transformerRef, composition, outputFile)
                    } finally {
                        poller.cancel()
                    }
                }
            }
            onProgress(1f)
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, FileSyncAction(outputFile, null) as suspend CoroutineScope.() -> Unit)
            return ThumbnailGenerator(outputFile).generate()
        } catch (e: CancellationException) {
            outputFile.delete()
            throw e
        } catch (e: ApiException) {
            outputFile.delete()
            throw e
        } catch (_: Exception) {
            outputFile.delete()
            throw createProcessFailedError()
        }
    }

    /**
     * Walks the MP4 boxes of [file] between [start] and [end] (read through the 4-byte [buffer]) and blanks the
     * location box (`©xyz`) of the user data in place by renaming it `free`; [inUserData] is true inside `udta`,
     * [depth] the nesting, at most 8.
     */
    @JvmStatic
    fun processFile(file: RandomAccessFile, buffer: ByteArray, start: Long, end: Long, inUserData: Boolean, depth: Int) {
        var position = start
        while (depth <= 8 && position + 8 <= end) {
            file.seek(position)
            file.readFully(buffer)
            var size = (buffer[0].toLong() and 0xff shl 24) or (buffer[1].toLong() and 0xff shl 16) or
                (buffer[2].toLong() and 0xff shl 8) or (buffer[3].toLong() and 0xff)
            file.readFully(buffer)
            val type = String(buffer, Charsets.ISO_8859_1)
            var header = 8L
            if (size == 1L) {
                size = file.readLong()
                header = 16L
            } else if (size == 0L) {
                size = end - position
            }
            if (size < header || position + size > end) return
            when {
                inUserData && type == "\u00a9xyz" -> {
                    file.seek(position + 4)
                    file.write("free".toByteArray(Charsets.ISO_8859_1))
                }
                type in containers -> processFile(file, buffer, position + header, position + size, inUserData || type == "udta", depth + 1)
            }
            position += size
        }
    }

    private val containers = setOf("moov", "trak", "mdia", "minf", "udta", "edts")
}
