/*
 * Draws one stats figure as a rounded surface-colored card, value stacked above label.
 */
package app.dealer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** One figure of the host stats: the value over its label, on a card. */
@Composable
fun StatCell(label: String, value: String, modifier: Modifier = Modifier) {
    // Clip must precede background so the fill takes the 12dp rounded corners; padding comes last
    // so it insets the text within the filled area.
    Column(modifier.clip(RoundedCornerShape(12.dp)).background(PaletteTheme.palette.surface).padding(10.dp)) {
        Text(value, style = MaterialTheme.typography.titleMedium, color = PaletteTheme.palette.text)
        // The label is smaller and muted so the value reads first.
        Text(label, style = MaterialTheme.typography.labelSmall, color = PaletteTheme.palette.mutedText)
    }
}
