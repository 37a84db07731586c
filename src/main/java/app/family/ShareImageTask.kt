/*
 * Runs ShareImageWriter under an 8-second limit; withTimeout throws TimeoutCancellationException
 * when it is exceeded rather than returning null.
 */
package app.family

import android.content.Context
import kotlinx.coroutines.withTimeout
import java.io.File

class ShareImageTask(
    private val context: Context,
    private val caption: String,
    private val fileId: Long,
) {
    suspend fun share(): File? = withTimeout(8000) {
        ShareImageWriter(context, caption, fileId).write()
    }
}
