/*
 * Renders a single full-width tappable text row for action sheets, coloured by whether its action
 * is destructive.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** One row of an action sheet; a destructive action shows in the error colour. */
@Composable
fun ActionSheetItem(label: String, destructive: Boolean = false, onClick: () -> Unit) {
    // clickable sits before the vertical padding, so the 12 dp above and below is part of the tap
    // target.
    Text(
        label,
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        color = if (destructive) MaterialTheme.colorScheme.error else PaletteTheme.palette.text,
    )
}
