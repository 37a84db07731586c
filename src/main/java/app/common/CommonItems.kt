/*
 * Draws one tappable row: a label that takes the remaining width, then an optional count and a
 * check mark, both in the accent colour.
 */
package app.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** A tappable line (app.room.ComposeDispatchB kind 3 restarts it): [label], its [count] when there is one, ✓ while [checked]. */
@Composable
fun LabeledItem(label: String, checked: Boolean, count: Int, modifier: Modifier, onClick: () -> Unit) {
    // clickable comes before padding, so the 8 dp padding lies inside the touch area.
    Row(modifier.clickable(onClick = onClick).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = PaletteTheme.palette.text)
        // Only positive counts appear: count 0 shows nothing, count 3 shows "3".
        if (count > 0) Text("$count", color = PaletteTheme.accent)
        if (checked) Text(" ✓", color = PaletteTheme.accent)
    }
}
