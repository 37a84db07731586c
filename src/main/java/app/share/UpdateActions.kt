package app.share

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import app.earn.UpdateInfo2
import app.family.ShareImageTask
import app.palette.PaletteTheme
import java.io.File

/** "Update" button: opens the store link; an update that may be closed is closed as well. */
@Composable
fun UpdateConfirmButton(dismissible: Boolean, info: UpdateInfo2?, uriHandler: UriHandler, onDismiss: () -> Unit) {
    TextButton(onClick = {
        val url = info?.adres
        if (!url.isNullOrBlank()) runCatching { uriHandler.openUri(url) }
        if (dismissible) onDismiss()
    }) { Text("Güncelle", color = PaletteTheme.accent) }
}

/**
 * The image at [url] as moment [id]'s share file, through the first commit's ShareImageTask (ShareImageWriter: a JPEG
 * in the cache's "paylas" folder; null when it can't be loaded; at most eight seconds).
 */
suspend fun downloadToCache(context: Context, url: String, id: Long): File? = ShareImageTask(context, url, id).share()
