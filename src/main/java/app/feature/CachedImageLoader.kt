/*
 * Downloads an image URL once into a cache folder, decodes it to estimate a crop ratio, checks
 * whether a PNG is animated, and stores the resulting CropInfo in BitmapCropper.cache under the
 * URL. Any failure, from network to decoding, yields null.
 */
package app.feature

import android.content.Context
import android.graphics.BitmapFactory
import com.github.penfeizhou.animation.apng.decode.APNGParser
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

internal class CachedImageLoader(
    private val scope: CoroutineScope,
    private val context: Context,
    private val url: String
) {
    suspend fun load(): CropInfo? {
        return try {
            val dir = File(context.cacheDir, "cerceve").also { it.mkdirs() }
            // Without a dot in the last path segment the extension is empty. Lowercasing with Locale.ROOT lets
            // "PNG" match "png" below.
            val ext = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
                .substringAfterLast('.', "").lowercase(Locale.ROOT)
            // The name joins the URL's hash in hex with its length, so two URLs share a file only
            // if both match.
            val file = File(dir, "${Integer.toHexString(url.hashCode())}_${url.length}.$ext")

            // An empty file counts as missing and is downloaded again.
            if (!file.exists() || file.length() == 0L) {
                // Download to a temporary file, then move it into place
                val tempFile = File(dir, "${file.name}.indiriliyor")
                URL(url).openStream().use { input ->
                    FileOutputStream(tempFile).use { output -> input.copyTo(output, 8192) }
                }
                // When renaming fails, the data is copied over and the temp file removed instead.
                if (!tempFile.renameTo(file)) {
                    tempFile.copyTo(file)
                    tempFile.delete()
                }
            }

            val bitmap = BitmapFactory.decodeFile(file.path) ?: return null
            val ratio = BitmapCropper.estimateCropRatio(bitmap)
            bitmap.recycle()
            val animated = if (ext == "png") {
                runCatching { APNGParser.isAPNG(file.path) }.getOrDefault(false)
            } else false
            // The second value is 0.95 divided by the ratio, clamped to 1.2–1.85; e.g. a ratio of
            // 0.5 gives 1.9, stored as 1.85.
            val info = CropInfo(
                file,
                (0.95f / ratio).coerceIn(1.2f, 1.85f),
                animated
            )
            BitmapCropper.cache[url] = info
            info
        } catch (_: Throwable) {
            null
        }
    }
}
