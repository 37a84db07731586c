@file:JvmName("SelectionComposables")

package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A choice among [items] under [title] (ContentInvoker's last kind): each a chip, the one at [selected] picked; a tap
 * hands [onSelect] its index, the item and whether it was the picked one. [content] draws below, and "Tamam" runs
 * [action]; [durationMillis] above 0 shows how long the choice stays open.
 */
@Composable
fun VaultSelection(
    title: String, items: List<*>, durationMillis: Long, action: () -> Unit, style: Modifier = Modifier, selected: Int? = null,
    onSelect: (Int, Any?, Boolean) -> Unit, content: @Composable () -> Unit,
) {
    Column(style, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall, color = Color.White)
        if (durationMillis > 0) Text("${durationMillis / 60_000} dk", color = Color(0xFFB9B3D6))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            items.forEachIndexed { index, item -> FilterChip(index == selected, { onSelect(index, item, index == selected) }, { Text(item.toString()) }) }
        }
        content()
        TextButton(onClick = action) { Text("Tamam") }
    }
}
