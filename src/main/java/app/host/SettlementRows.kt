/*
 * Lays out one settlement line: the label takes the row's spare width and the gold amount sits at
 * the right end, its colour and weight chosen by whether the line is the total.
 */
package app.host

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feature.formatGroupedNumber
import app.login.invokeComposable
import app.palette.PaletteTheme

/** Lines of the month-end settlement card. */
object SettlementRows {
    /** A gold amount with its label; [total] draws the payable line in bold and the accent colour. */
    fun AmountRow(label: String, amount: Long, total: Boolean, composer: Composer, changed: Int, default: Int) =
        invokeComposable(composer) {
            // When bit 4 of default is set the line stays plain even if total is true: default 4
            // with total true gives false, default 0 with total true gives true.
            val emphasised = default and 4 == 0 && total
            Row(Modifier.fillMaxWidth().padding(vertical = 3.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(label, Modifier.weight(1f), color = PaletteTheme.colors().textSecondary, style = MaterialTheme.typography.bodyMedium)
                // The amount is digit-grouped and followed by a literal "gold".
                Text(
                    formatGroupedNumber(amount) + " gold",
                    color = if (emphasised) PaletteTheme.accent else PaletteTheme.colors().textPrimary,
                    fontWeight = if (emphasised) FontWeight.Bold else FontWeight.Normal,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
}
