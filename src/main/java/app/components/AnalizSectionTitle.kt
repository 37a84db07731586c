/*
 * Lays out a section title with an optional count at the row's end, in the palette's secondary
 * text colour.
 */
package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.appColors

/** A dashboard sheet's title with the count of its rows, none until the list has loaded (ModalSheetContent). */
@Composable
fun AnalizSectionTitle(title: String, count: Int?) {
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title all leftover width, pushing the count to the end of the row.
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        // A null count hides the number, but a count of 0 is still shown as "0".
        if (count != null) Text("$count", color = appColors().textSecondary, style = MaterialTheme.typography.labelLarge)
    }
}
