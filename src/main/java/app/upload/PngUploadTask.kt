/*
 * Decodes the Uri at twice maxLength, shrinks it to maxLength with BitmapUtils.encodePng and
 * uploads the PNG bytes.
 */
package app.upload

import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal class PngUploadTask(
    private val repository: MediaUploader,
    private val uri: Uri,
    private val maxLength: Int,
    private val purpose: String,
) {
    suspend fun upload(): Result<String> = runCatching {
        val ctx = repository.context
        // maxLength'in iki katında decode edilip PNG olarak kodlanır.
        val decoded = BitmapUtils.decodeScaled(ctx, uri, maxLength * 2, null)
        // With maxLength 512, a 4000px image decodes with sample size 2 to 2000px, which encodePng
        // then brings down to 512.
        val bytes = BitmapUtils.encodePng(decoded, maxLength)
        repository.upload(purpose, "image/png", bytes.size.toLong(), bytes.toRequestBody("image/png".toMediaTypeOrNull()), "Görsel yüklenemedi", false)
    }
}
