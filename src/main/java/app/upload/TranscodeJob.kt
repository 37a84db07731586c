package app.upload

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.transformer.Codec
import androidx.media3.transformer.Composition
import androidx.media3.transformer.Transformer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Builds a media3 [Transformer] (H.264 video, AAC audio) with
 * [encoderFactory], stores it in [transformerRef], exports [composition]
 * to [outputFile] and suspends until the listener resumes. Returns true.
 */
@OptIn(UnstableApi::class)
internal suspend fun CoroutineScope.transcodeJob(
    context: Context,
    encoderFactory: Codec.EncoderFactory,
    transformerRef: Ref.ObjectRef<Transformer?>,
    composition: Composition,
    outputFile: File,
): Boolean {
    // Suspends until TranscodeListener resumes cont. The true below is reached only after a normal
    // resume.
    suspendCancellableCoroutine<Unit> { cont ->
        val transformer = Transformer.Builder(context.applicationContext)
            .setVideoMimeType(MimeTypes.VIDEO_H264)
            .setAudioMimeType(MimeTypes.AUDIO_AAC)
            .setEncoderFactory(encoderFactory)
            .addListener(TranscodeListener(cont))
            .build()
        // Publishing the transformer lets pollProgress start reading its progress.
        transformerRef.element = transformer
        // The transformer must be cancelled on its own thread, so hop back into the scope.
        cont.invokeOnCancellation { launch(NonCancellable) { transformer.cancel() } }
        // Export starts only after the listener and the cancellation handler are in place.
        transformer.start(composition, outputFile.absolutePath)
    }
    return true
}
