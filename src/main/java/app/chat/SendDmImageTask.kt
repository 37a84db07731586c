/*
 * Sends a photo into the DM conversation, either plain or blurred. The blurred path first scores
 * the image off the main thread, then loads its bytes and uploads them as a preview. The full
 * image is uploaded next, and its media id, the preview id, the score and a fresh client id go to
 * SendMediaMessageCall. A failed load or upload writes a user message into the owner's state and
 * stops before sending. A confirmed reply is merged into the owner's message list.
 */
package app.chat

import android.net.Uri
import app.upload.BitmapUtils
import app.media.computeImageScore
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.UUID

class SendDmImageTask(
    private val blurred: Boolean,
    private val owner: DmViewModel,
    private val uri: Uri,
) {
    suspend fun run() {
        val state = owner.stateFlow
        val app = owner.appContainer
        var previewMediaId: String? = null
        var imageScore: Double? = null
        if (blurred) {
            // A failed score is sent as null; the upload still goes on.
            imageScore = runCatching {
                withContext(Dispatchers.Default) { computeImageScore(app.appContext, uri) }
            }.getOrNull()

            val bytes = runCatching { BitmapUtils.loadBitmapOnIo(app.appContext, uri) }
            bytes.exceptionOrNull()?.let { throwable ->
                state.update { it.copy(message = ApiErrors.userMessage(throwable)) }
                return
            }

            val preview = app.mediaUploader.uploadBytes(bytes.getOrThrow(), "dm_preview", "image/jpeg")
            preview.exceptionOrNull()?.let { throwable ->
                state.update { it.copy(message = ApiErrors.userMessage(throwable)) }
                return
            }
            previewMediaId = preview.getOrNull()
        }

        // Runs on both paths; a failure here stops the send even when a preview was already
        // uploaded.
        val upload = app.mediaUploader.uploadJpeg(uri, "dm_image", 1080, 86)
        upload.exceptionOrNull()?.let { throwable ->
            state.update { it.copy(message = ApiErrors.userMessage(throwable)) }
            return
        }
        val mediaId = upload.getOrThrow()
        val clientId = UUID.randomUUID().toString()
        val result = ApiErrors.executeRequest {
            SendMediaMessageCall(owner, mediaId, blurred, previewMediaId, imageScore, clientId).invoke()
        }
        val response = result.getOrNull()
        val throwable = result.exceptionOrNull()
        // The message is overwritten on every outcome. A plain successful send sets it to null,
        // which clears any earlier notice, and a blurred success gets a confirmation. A failure
        // maps known error codes to fixed texts and otherwise falls back to the general user
        // message.
        state.update { old ->
            val notice = if (response != null) {
                if (blurred) "Bulanık görsel gönderildi" else null
            } else {
                when (throwable?.let { ApiErrors.errorCode(it) }) {
                    "USER_MUTED" -> "Susturulduğun için mesaj gönderemezsin"
                    "USER_BLOCKED" -> "Engelleme olduğu için mesaj gönderilemiyor"
                    "DM_IMAGE_REJECTED" -> "Bu görsel açık/uygunsuz görünüyor; bulanık (ücretli) gönderilemez"
                    "DM_RATE_LIMITED" -> "Çok hızlı mesaj gönderiyorsun"
                    "DM_NOT_ALLOWED" -> "Bu kişi şu an mesaj almıyor."
                    else -> throwable?.let { ApiErrors.userMessage(it) }
                }
            }
            old.copy(message = notice)
        }
        if (response != null) owner.mergeMessages(listOf(response.message))
    }
}
