/*
 * Uploads the picked cover as a JPEG with maxDim 720 and quality 86, then records the outcome in
 * the shared room state.
 */
package app.live

import android.net.Uri
import com.pelvalin.app.data.net.ApiErrors

/** Kapak görselini yükler; başarısızsa önceki kapak adresi korunur. */
internal class UploadCoverLambda(val repository: CylaRaViewModel, val uri: Uri) {
    suspend operator fun invoke() {
        val result = repository.appRepository.mediaUploader.uploadJpeg(uri, purpose = "room_cover", maxDim = 720, quality = 86)
        while (true) {
            val value = repository.roomState.value
            val state = value
            // uploadingCover is cleared either way. A success sets message to null, which also
            // clears any earlier message.
            val coverUrl = result.getOrNull() ?: state.coverUrl
            if (repository.roomState.compareAndSet(value, state.copy(coverUrl = coverUrl, uploadingCover = false, message = result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }))) break
        }
    }
}
