package app.dialogs

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.earn.UpdateInfo2
import app.palette.PaletteTheme

/** Body of the update dialog: a forced update says the installed version must be replaced. */
@Composable
fun UpdateDialogText(info: UpdateInfo2?, forced: Boolean) {
    val version = info?.enYeni?.takeIf { it.isNotBlank() }
    val text = when {
        forced -> "Bu sürüm artık desteklenmiyor. Devam etmek için uygulamayı güncelle."
        version != null -> "Yeni sürüm $version hazır. Şimdi güncellemek ister misin?"
        else -> "Yeni bir sürüm hazır."
    }
    Text(text, color = PaletteTheme.colors().textPrimary)
}

/** "Later" button of an update that may be closed. */
@Composable
fun UpdateDismissButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) { Text("Sonra", color = PaletteTheme.colors().textSecondary) }
}
