/*
 * Provides two small controls: a row of filter chips that reports the tapped index, and an
 * outlined button whose label colour marks danger. FilterTabs keeps no selection of its own; the
 * caller holds selected and must update it in onSelect.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** A row of filter chips, [selected] highlighted; [equalWidth] shares the row's width among them. */
@Composable
fun FilterTabs(labels: List<String>, selected: Int, onSelect: (Int) -> Unit, modifier: Modifier = Modifier, equalWidth: Boolean = false) {
    // Chips are spaced 8 dp apart; with equalWidth, each chip gets weight 1f so they split the
    // width evenly, and its label fills the chip so the centred text lands in the middle.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each chip's index is compared with selected, so a value outside 0 until labels.size
        // highlights no chip.
        labels.forEachIndexed { index, label ->
            FilterChip(
                selected = index == selected,
                onClick = { onSelect(index) },
                label = { Text(label, if (equalWidth) Modifier.fillMaxWidth() else Modifier, textAlign = TextAlign.Center) },
                modifier = if (equalWidth) Modifier.weight(1f) else Modifier,
                colors = FilterChipDefaults.filterChipColors(selectedContainerColor = PaletteTheme.accent.copy(alpha = 0.2f)),
            )
        }
    }
}

/** An outlined button; [danger] writes its label in the danger colour. */
@Composable
fun OutlineButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, danger: Boolean = false) {
    // enabled is passed through and a disabled button ignores clicks, while the label colour
    // depends only on danger.
    OutlinedButton(onClick, modifier, enabled = enabled) {
        Text(text, color = if (danger) PaletteTheme.danger else PaletteTheme.palette.text)
    }
}
