package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.palette.PaletteTheme

/** Title of the update dialog: an update that can't be closed is required. */
@Composable
fun UpdateDialogTitle(dismissible: Boolean) {
    Text(
        if (dismissible) "Güncelleme var" else "Güncelleme gerekli",
        color = PaletteTheme.colors().textPrimary,
        fontWeight = FontWeight.Bold,
    )
}
