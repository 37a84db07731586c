/*
 * Keeps the purchase list's status filter in one shared Compose state: the key and label pairs,
 * the selected key (starting at "all"), and a chip that shows the accent colour when selected and
 * runs its click. FilterState reads that same state, so a write to FilterChips.selected shows up
 * in selectedKey.
 */
package app.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.login.invokeComposable
import app.palette.PaletteTheme

/** The status filter of the purchase list: its keys with their labels, and the one selected key. */
object FilterChips {
    /**
     * Each pair is key first, then label; selected holds the key, not the label.
     */
    val options: List<Pair<String, String>> = listOf("all" to "Tümü", "paid" to "Geçerli", "refunded" to "İade edilen")
    /**
     * Lives in an object rather than a remember, so every screen shares one selection.
     */
    val selected = mutableStateOf("all")

    fun FilterChip(label: String, selected: Boolean, onClick: Function0<*>, composer: Composer) = invokeComposable(composer) {
        Text(
            label,
            Modifier.padding(end = 6.dp).clip(RoundedCornerShape(12.dp))
                .background(if (selected) PaletteTheme.accent else PaletteTheme.colors().card)
                .clickable { onClick() }
                .padding(horizontal = 10.dp, vertical = 6.dp),
            color = if (selected) Color.White else PaletteTheme.colors().textPrimary,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/** What the filter row shows as selected. */
class FilterState {
    /**
     * A getter, so each read sees the current selection rather than a copy taken at construction.
     */
    val selectedKey: String get() = FilterChips.selected.value
}
