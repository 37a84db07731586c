package app.share

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import app.earn.UpdateInfo2
import app.palette.PaletteTheme
import java.io.File
import java.net.URL

/** "Update" button: opens the store link; an update that may be closed is closed as well. */
@Composable
fun UpdateConfirmButton(dismissible: Boolean, info: UpdateInfo2?, uriHandler: UriHandler, onDismiss: () -> Unit) {
    TextButton(onClick = {
        val url = info?.url
        if (!url.isNullOrBlank()) runCatching { uriHandler.openUri(url) }
        if (dismissible) onDismiss()
    }) { Text("Güncelle", color = PaletteTheme.accent) }
}

/** Downloads [url] into the cache's share folder as the image of moment [id]; failures throw. */
fun downloadToCache(context: Context, url: String, id: Long): File {
    val dir = File(context.cacheDir, "share").apply { mkdirs() }
    val file = File(dir, "moment_$id.jpg")
    URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    return file
}
