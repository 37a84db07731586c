/*
 * Stand-in for media3-transformer (androidx.media3:media3-transformer, not served by the registry): only the members
 * the video upload calls. It transcodes nothing: an export copies the composition's source file to the output path
 * as it is and reports it completed (a source that can't be read reports an error).
 */
package androidx.media3.transformer

import android.content.Context
import androidx.media3.common.MediaItem
import java.io.File

/** A codec; the upload only hands its encoder factory on. */
interface Codec {
    interface EncoderFactory
}

/** Keeps the requested video bitrate; no encoder is made. */
class VideoEncoderSettings private constructor(val bitrate: Int) {
    class Builder {
        private var bitrate = -1
        fun setBitrate(bitrate: Int) = apply { this.bitrate = bitrate }
        fun build() = VideoEncoderSettings(bitrate)
    }
}

class DefaultEncoderFactory private constructor(val videoEncoderSettings: VideoEncoderSettings?) : Codec.EncoderFactory {
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var settings: VideoEncoderSettings? = null
        fun setRequestedVideoEncoderSettings(settings: VideoEncoderSettings) = apply { this.settings = settings }
        fun build() = DefaultEncoderFactory(settings)
    }
}

class EditedMediaItem private constructor(val mediaItem: MediaItem) {
    class Builder(private val mediaItem: MediaItem) {
        fun build() = EditedMediaItem(mediaItem)
    }
}

class EditedMediaItemSequence(val editedMediaItems: List<EditedMediaItem>)

class Composition private constructor(val sequences: List<EditedMediaItemSequence>) {
    class Builder(private vararg val sequences: EditedMediaItemSequence) {
        fun build() = Composition(sequences.toList())
    }
}

class ExportResult

class ExportException(message: String, cause: Throwable?) : Exception(message, cause)

/** The export progress, in percent. */
class ProgressHolder {
    @JvmField var progress = 0
}

class Transformer private constructor(private val context: Context, private val listeners: List<Listener>) {
    interface Listener {
        fun onCompleted(composition: Composition, exportResult: ExportResult) {}
        fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {}
    }

    class Builder(private val context: Context) {
        private val listeners = mutableListOf<Listener>()
        fun setVideoMimeType(mimeType: String) = this
        fun setAudioMimeType(mimeType: String) = this
        fun setEncoderFactory(encoderFactory: Codec.EncoderFactory) = this
        fun addListener(listener: Listener) = apply { listeners += listener }
        fun build() = Transformer(context, listeners.toList())
    }

    private var state = PROGRESS_STATE_NOT_STARTED

    /** Copies the first item's source to [path], then tells the listeners. */
    fun start(composition: Composition, path: String) {
        state = PROGRESS_STATE_AVAILABLE
        val uri = composition.sequences.first().editedMediaItems.first().mediaItem.localConfiguration?.uri
        val copied = runCatching {
            context.contentResolver.openInputStream(uri!!)!!.use { input -> File(path).outputStream().use { input.copyTo(it) } }
        }
        state = PROGRESS_STATE_NOT_STARTED
        copied.exceptionOrNull()?.let { error ->
            listeners.forEach { it.onError(composition, ExportResult(), ExportException("Export failed", error)) }
        } ?: listeners.forEach { it.onCompleted(composition, ExportResult()) }
    }

    fun cancel() {
        state = PROGRESS_STATE_NOT_STARTED
    }

    fun getProgress(progressHolder: ProgressHolder): Int {
        if (state == PROGRESS_STATE_AVAILABLE) progressHolder.progress = 0
        return state
    }

    companion object {
        const val PROGRESS_STATE_NOT_STARTED = 0
        const val PROGRESS_STATE_AVAILABLE = 2
    }
}
