/*
 * Wraps an in-memory byte array as a request body of the given MIME type and uploads it through
 * MediaUploader, turning any thrown exception into a failed Result.
 */
package app.upload

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal class ByteUploadTask(
    private val repository: MediaUploader,
    private val purpose: String,
    private val mime: String,
    private val bytes: ByteArray,
) {
    suspend fun upload(): Result<String> = runCatching {
        repository.upload(purpose, mime, bytes.size.toLong(), bytes.toRequestBody(mime.toMediaTypeOrNull()), "Dosya yüklenemedi", false)
    }
}
