/*
 * Streams a video file through FileRequestBody so onProgress receives the written fraction; it
 * passes the file length as size and true as the final upload flag, where the other tasks pass
 * false.
 */
package app.upload

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull

internal class VideoUploadTask(
    private val mime: String,
    private val repository: MediaUploader,
    private val purpose: String,
    private val file: File,
    private val onProgress: (Float) -> Unit,
) {
    suspend fun upload(): Result<String> = runCatching {
        val mediaType = mime.toMediaTypeOrNull()
        repository.upload(
            purpose, mime, file.length(),
            FileRequestBody(file, mediaType, onProgress),
            "Video yüklenemedi",
            true,
        )
    }
}
