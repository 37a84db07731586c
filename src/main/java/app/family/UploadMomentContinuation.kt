/*
 * Turns a selected video into a posted moment in four steps: compress the chosen clip, upload its
 * thumbnail bytes, upload the compressed file, then create the moment. Progress is mapped onto one
 * scale: compression fills 0 to 0.6, the thumbnail ends at 0.65, the video upload runs from 0.65
 * to 0.99, and posting sits at 0.99. Any failure other than cancellation ends the chain as a
 * failed Result. The state is then reset on success or given the error message, and onDone
 * receives the same result.
 */
package app.family

import video.VideoUploader as MomentComposerViewModel
import app.upload.UploadItem
import app.upload.VideoProcessor
import com.pelvalin.app.AppState as AppContainer
import com.pelvalin.app.data.net.CreateMomentBody
import com.pelvalin.app.data.net.CreateMomentVideoBody
import com.pelvalin.app.data.net.net
import com.pelvalin.app.data.net.userMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class UploadMomentContinuation(
    private val viewModel: MomentComposerViewModel,
    private val request: SelectedVideo,
    private val startMs: Long,
    private val clipMs: Long,
    private val caption: String,
    private val label: String?,
    private val allowComments: Boolean,
    private val onDone: (Result<Any?>) -> Unit,
) {
    suspend fun run() {
        // Declared outside the try so the finally block can delete the temporary file; it stays
        // null if compression throws, and nothing is deleted then.
        var processed: UploadItem? = null
        val result: Result<Any?> = try {
            // Compression progress is scaled by 0.6, so halfway through reports 0.3.
            processed = VideoProcessor.compressVideo(
                context = viewModel.app.appContext,
                uri = request.uri,
                durationMs = request.durationMs,
                startMs = startMs,
                clipMs = clipMs,
                onProgress = { progress ->
                    viewModel.state.update { it.copy(progress = progress * 0.6f) }
                },
            )
            viewModel.state.update { it.copy(progress = 0.6f, stage = "Yükleniyor…") }
            // getOrThrow makes an upload failure throw into the catch below, which skips the
            // remaining steps.
            val thumbUrl = viewModel.app.mediaUploader
                .uploadBytes(processed.thumbnailBytes, "moment_image", "image/jpeg")
                .getOrThrow()
            viewModel.state.update { it.copy(progress = 0.65f) }
            // An upload progress of 0.5 maps to 0.65 + 0.17 = 0.82, and completion reaches 0.99.
            val videoUrl = viewModel.app.mediaUploader.uploadFile(
                file = processed.videoFile,
                purpose = "moment_video",
                contentType = "video/mp4",
                onProgress = { progress ->
                    viewModel.state.update { it.copy(progress = 0.65f + progress * 0.34f) }
                },
            ).getOrThrow()
            viewModel.state.update { it.copy(progress = 0.99f, stage = "Paylaşılıyor…") }
            // A blank or whitespace-only caption is sent as null, and story is true when comments
            // are allowed, otherwise null rather than false.
            val body = CreateMomentBody(
                body = caption.trim().takeIf { !it.isBlank() },
                previewUrl = thumbUrl,
                nsfwScore = processed.faceRatio,
                video = CreateMomentVideoBody(
                    url = videoUrl,
                    width = processed.videoWidth,
                    height = processed.videoHeight,
                    durationMs = processed.videoDurationMs,
                ),
                linkUrl = label,
                story = if (allowComments) true else null,
            )
            net { viewModel.app.api.createMoment(body) }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation ends the coroutine instead of becoming a failed Result
            // and an error message.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        } finally {
            // The processed temporary file is removed whatever the outcome
            processed?.let { runCatching { it.videoFile.delete() } }
        }
        viewModel.state.update { current ->
            if (result.isSuccess) {
                VideoStatusState()
            } else {
                current.copy(progress = null, stage = null, error = result.exceptionOrNull()?.userMessage())
            }
        }
        // Called after the state update, with the same result.
        onDone(result)
    }
}
