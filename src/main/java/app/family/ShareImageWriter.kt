/*
 * Loads the image addressed by caption through Coil and writes it as a JPEG into a "paylas" cache
 * folder. It returns that file, or null if loading does not succeed or the written file is empty.
 */
package app.family

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Dimension
import coil.size.Precision
import java.io.File

class ShareImageWriter(
    private val context: Context,
    private val caption: String,
    private val fileId: Long,
) {
    suspend fun write(): File? {
        val request = ImageRequest.Builder(context)
            .data(caption)
            .allowHardware(false)
            .size(Dimension(1080), Dimension(1080))
            .precision(Precision.INEXACT)
            .build()
        val result = Coil.imageLoader(context).execute(request)
        val success = result as? SuccessResult ?: return null
        val bitmap = (success.drawable as? BitmapDrawable)?.bitmap ?: success.drawable.toBitmap()
        val dir = File(context.cacheDir, "paylas").apply { mkdirs() }
        val now = System.currentTimeMillis()
        // Bir saatten eski paylaşım dosyaları silinir.
        dir.listFiles()?.forEach { if (now - it.lastModified() > 60 * 60 * 1000) it.delete() }
        val out = File(dir, "durum-$fileId.jpg")
        // Quality is 88; the same fileId always reuses the same file name, so a repeated share
        // overwrites it.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 88, it) }
        return if (out.length() > 0) out else null
    }
}
