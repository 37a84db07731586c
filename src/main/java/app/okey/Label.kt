package app.okey

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** A list's note in place of its rows (no open table in a section): muted text across the row. */
@Composable
fun Label(text: String) {
    Text(text, Modifier.fillMaxWidth().padding(16.dp), color = PaletteTheme.palette.mutedText)
}
