/*
 * Maps the okey table settings' sections onto RewardTiers' tiers and draws the settings' choice
 * chips. The section type is an alias of OkeyBolum, and extension properties give its fields the
 * names the settings code reads.
 */
package app.okey

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme
import app.social2.OkeyBolum
import app.social2.RewardTiers

/* The okey table settings' sections (SeatPanelContent.kt's OkeyTableSettingsContent): RewardTiers' tiers. */

internal typealias OkeySection = OkeyBolum

/**
 * A getter, so each read goes back to RewardTiers.TIERS. CreateTableDialog starts from the first
 * section and its first stake, so an empty list or an empty stake list makes first() throw.
 */
internal val okeySections: List<OkeySection> get() = RewardTiers.TIERS

internal val OkeySection.id: String get() = kod
internal val OkeySection.icon: String get() = simge
internal val OkeySection.name: String get() = ad
/**
 * CreateTableDialog compares these stakes with the known balance to decide whether a table can be
 * opened.
 */
internal val OkeySection.stakes: List<Long> get() = paylar

/** The colour of a balance that covers the table. */
val OkeyBalanceColor = Color(0xFF43A047)

/** A choice chip of the table settings: the selected one on the accent colour. */
@Composable
fun OkeyChoiceChip(text: String, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // clip comes before background and clickable, so the fill and the ripple keep the 10 dp
    // corners. padding comes last, so the padded area is tappable too.
    Text(
        text = text,
        modifier = modifier.clip(RoundedCornerShape(10.dp))
            .background(if (selected) PaletteTheme.accent else PaletteTheme.elevatedColor)
            .clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 10.dp),
        color = if (selected) Color.White else PaletteTheme.textColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelLarge,
    )
}
