/*
 * Draws one prize as a full-width rounded text row, filled with the accent colour when selected
 * and the surface colour otherwise; a tap calls onClick.
 */
package prizes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** One prize to pick: its [label]; the selected one is drawn on the accent colour. */
@Composable
fun PrizeRow(label: String, selected: Boolean, onClick: () -> Unit) {
    // Clip comes before background and clickable, so the fill and the tap ripple keep the rounded
    // corners; padding comes last, so the whole row stays tappable.
    Text(
        label,
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .background(if (selected) PaletteTheme.accentColor else PaletteTheme.palette.surface)
            .clickable(onClick = onClick).padding(12.dp),
        color = PaletteTheme.palette.text,
    )
}
