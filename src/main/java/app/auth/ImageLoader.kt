/*
 * Fetches one image through Coil's shared loader, using a fixed base address plus the given path,
 * and returns it as a Compose ImageBitmap, or null when loading fails.
 */
package app.auth

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.util.concurrent.CancellationException

private class ImageLoader(private val context: Context, private val path: String) {
    suspend fun load(): ImageBitmap? {
        return try {
            val request = ImageRequest.Builder(context)
                .data("https://kalemix.example/oyun/tl/$path")
                .allowHardware(false)
                .build()
            val result = Coil.imageLoader(context).execute(request)
            // Any non-success result, such as an error, gives null. A drawable that is not a
            // BitmapDrawable is drawn into a new bitmap by toBitmap.
            val drawable = (result as? SuccessResult)?.drawable ?: return null
            ((drawable as? BitmapDrawable)?.bitmap ?: drawable.toBitmap()).asImageBitmap()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
