/*
 * Draws a screen's top bar as one full-width row: a back button that calls the caller's handler, a
 * bold one-line title, then whatever trailing actions the caller passes in.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** Screen title row: back arrow, [title], then the screen's own [actions] at the end. */
@Composable
fun ActionRow(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri", tint = PaletteTheme.text)
        }
        // The weight(1f) gives the title all width left after the button and actions, so a long
        // title is cut with an ellipsis rather than pushing the actions off the row.
        Text(title, Modifier.weight(1f), color = PaletteTheme.text, fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // Actions run in the row's scope, so a caller can use weight or alignment there; the empty
        // default adds nothing after the title.
        actions()
    }
}
