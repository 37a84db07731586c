/*
 * Reads a picked file through its content URI on the IO dispatcher, checks its size and leading
 * bytes, and publishes it for use as a frame. Results go into the caller's Compose states. On
 * success the bytes, MIME type and display name are set and error is cleared; on any rejection
 * only error is set, and the other states keep their earlier values.
 */
package app.admin

import android.provider.OpenableColumns
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FileStateLoader(
    private val ctx: android.content.Context,
    private val uri: android.net.Uri,
    private val error: MutableState<String?>,
    private val fileData: MutableState<ByteArray?>,
    private val fileMime: MutableState<String?>,
    private val fileName: MutableState<String?>,
) {
    suspend fun load() {
        val data = withContext(Dispatchers.IO) {
            ReadUriBytesCoroutine(ctx, uri)
        }
        // A failed or empty name query yields null, which later falls back to the default name.
        val name = runCatching {
            ctx.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { c -> if (c.moveToFirst()) c.getString(0) else null }
        }.getOrNull()
        // Requiring at least four bytes also keeps the index reads in the format checks below in
        // range.
        if (data == null || data.size < 4) {
            error.value = "Dosya okunamadı."
        } else {
            if (data.size > 1_572_864) {
                error.value = "Dosya çok büyük (${data.size / 1024} KB). En çok 1.500 KB olmalı."
            } else {
                // Detect the format from the file's magic bytes
                val mime = when {
                    data[0] == 'x'.code.toByte() || (data[0] == 'P'.code.toByte() && data[1] == 'K'.code.toByte()) -> "application/x-svga"
                    data[0] == 0x89.toByte() && data[1] == 'P'.code.toByte() && data[2] == 'N'.code.toByte() && data[3] == 'G'.code.toByte() -> "image/png"
                    // The size check guards the read of bytes 8 to 11.
                    data.size > 12 && String(data, 0, 4) == "RIFF" && String(data, 8, 4) == "WEBP" -> "image/webp"
                    else -> null
                }
                if (mime == null) {
                    error.value = "Bu dosya çerçeve olarak kullanılamıyor (SVGA, PNG ya da WEBP olmalı)."
                } else {
                    fileData.value = data
                    fileMime.value = mime
                    fileName.value = name?.takeIf { it.isNotBlank() } ?: "cerceve"
                    error.value = null
                }
            }
        }
    }
}
