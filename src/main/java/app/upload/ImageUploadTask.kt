/*
 * Compresses the image at the Uri to JPEG via MediaUploader.compressToJpeg with the given length
 * and quality, then uploads the bytes as image/jpeg; errors from either step end up in the
 * returned Result.
 */
package app.upload

import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal class ImageUploadTask(
    private val repository: MediaUploader,
    private val uri: Uri,
    private val maxLength: Int,
    private val quality: Int,
    private val purpose: String,
) {
    suspend fun upload(): Result<String> = runCatching {
        val bytes = repository.compressToJpeg(uri, maxLength, quality)
        repository.upload(purpose, "image/jpeg", bytes.size.toLong(), bytes.toRequestBody("image/jpeg".toMediaTypeOrNull()), "Görsel yüklenemedi", false)
    }
}
