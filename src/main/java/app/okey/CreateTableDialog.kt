package app.okey

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.feature.formatGroupedNumber
import app.social2.RewardTiers

/** Background of the entry-fee badge on a salon table card. */
val TicketBadgeColor = Color(0xFF8E5CF7)

/**
 * Table setup in jeton mode: a league and one of its stakes ("alistirma" with 0 for a practice
 * table), and whether the table is private. A stake above a known balance can't be picked.
 */
@Composable
fun CreateTableDialog(balance: Long?, onCreate: (String, Long, Boolean) -> Unit, onDismiss: () -> Unit) {
    var league by remember { mutableStateOf("alistirma") }
    var stake by remember { mutableStateOf(0L) }
    var isPrivate by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onCreate(league, stake, isPrivate) }) { Text("Masa aç") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Vazgeç") } },
        title = { Text("🀄 Masa aç") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                FilterChip(league == "alistirma", { league = "alistirma"; stake = 0L }, { Text("Alıştırma") })
                RewardTiers.TIERS.forEach { tier ->
                    Text(tier.simge + " " + tier.ad)
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        tier.paylar.forEach { amount ->
                            FilterChip(
                                selected = league == tier.kod && stake == amount,
                                onClick = { league = tier.kod; stake = amount },
                                label = { Text(formatGroupedNumber(amount)) },
                                enabled = balance == null || balance >= amount,
                            )
                        }
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.clickable { isPrivate = !isPrivate }) {
                    Checkbox(isPrivate, { isPrivate = it })
                    Text("Özel masa")
                }
            }
        },
    )
}
