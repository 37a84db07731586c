/*
 * Reads everything at a Uri into memory and returns null when the stream cannot be opened or
 * reading throws.
 */
package app.admin

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import java.io.ByteArrayOutputStream

internal suspend fun CoroutineScope.ReadUriBytesCoroutine(context: Context, uri: Uri): ByteArray? {
    return runCatching {
        context.contentResolver.openInputStream(uri)?.use { input ->
            val output = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, input.available()))
            input.copyTo(output)
            output.toByteArray()
        }
    }.getOrNull()
}
