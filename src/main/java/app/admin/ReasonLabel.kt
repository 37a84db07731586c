package app.admin

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.palette.PaletteTheme

/** The muted line an admin list shows in place of rows it has none of ("Henüz iade yok"). */
@Composable
fun ReasonLabel(text: String) {
    Text(text, color = PaletteTheme.palette.mutedText, style = MaterialTheme.typography.bodySmall)
}
