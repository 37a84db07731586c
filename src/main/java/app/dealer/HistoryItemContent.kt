/*
 * Draws one row of a lazy list from a shared list of untyped items, and kind decides how the entry
 * at index is read: kind 0 casts it to GiftHistoryItem, and any other kind casts it to
 * OrgApplicationDto. A gift row is a clickable rounded card that shows the gift glyph, name and
 * quantity, the counterpart with a relative time, the diamond total and, in the sender view, gold
 * earned with its fiat value. An application row shows the name, a status label with its colour,
 * the creation time, a rejection reason and, for approved entries only, a button. fromSender
 * switches captions in both layouts, and onItemClick is passed into the click actions both layouts
 * build.
 */
package app.dealer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.agency.AgencyMemberAction
import app.family.ClickAction
import app.feature.ComposeWidgets
import app.feature.giftEmoji
import app.notifications.formatRelativeTime
import app.nav.AppNavigator
import app.notifications.AppUiComponents
import app.palette.PaletteTheme
import app.social2.FiatRates
import com.pelvalin.app.data.net.GiftHistoryItem
import com.pelvalin.app.data.net.OrgApplicationDto

/** Lazy list item content: renders either a gift-history entry or an org application row. */
class HistoryItemContent(
    private val kind: Int,
    private val items: List<Any?>,
    private val fromSender: Boolean,
    private val onItemClick: AppNavigator,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // kind is fixed per instance, so every index this instance draws must hold the matching
        // element type, or the as cast throws ClassCastException.
        if (kind == 0) {
            val gift = items[index] as GiftHistoryItem
            val p = PaletteTheme.palette
            // Keyed on the navigator and the gift, this keeps the same click handler across
            // recompositions of the same entry and builds a new one only when either key changes.
            val goDetail = remember(onItemClick, gift) { ClickAction(onItemClick, 4, gift) }
            // Modifier order matters here: clip before background rounds the fill, and clickable
            // before padding makes the whole card respond to taps, padding included.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(p.background)
                    .clickable(onClick = goDetail)
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(PaletteTheme.palette.surface),
                    contentAlignment = Alignment.Center,
                ) {
                    // The gift code is mapped by giftEmoji to the glyph drawn centred in the 44 dp
                    // tile.
                    Text(
                        text = giftEmoji(gift.gift.code),
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    // For example, a gift named Rose with quantity 3 reads "Rose x3".
                    Text(
                        text = gift.gift.nameTr + " x" + gift.quantity,
                        color = PaletteTheme.palette.accent2,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // fromSender picks which of two role prefixes goes before the counterpart
                    // name, and createdAt is shown relative to the current time.
                    val direction = (if (fromSender) "Gönderen" else "Alan") + ": " + gift.counterpart.displayName + " · " + formatRelativeTime(gift.createdAt)
                    Text(
                        text = direction,
                        color = PaletteTheme.palette.muted,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                Column(horizontalAlignment = Alignment.End) {
                    // formatCompactCount shortens the diamond total, so large totals take little
                    // width in the right column.
                    val totalText = "💎 " + ComposeWidgets.formatCompactCount(gift.totalDiamond)
                    Text(
                        text = totalText,
                        color = PaletteTheme.palette.diamond,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    // Gold lines appear only in the sender view and only when goldEarned is
                    // present; a null value hides both the gold line and the fiat line.
                    if (fromSender) {
                        val goldEarned = gift.goldEarned
                        if (goldEarned != null) {
                            val goldText = "🪙 +" + ComposeWidgets.formatCompactCount(goldEarned)
                            Text(
                                text = goldText,
                                color = PaletteTheme.palette.gold,
                                style = MaterialTheme.typography.labelSmall,
                            )
                            // The same goldEarned amount is converted with whatever rates
                            // FiatRates.current holds at composition time.
                            val tlText = FiatRates.current.formatTry(goldEarned)
                            Text(
                                text = tlText,
                                color = PaletteTheme.palette.muted,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }
            }
        } else {
            val dto = items[index] as OrgApplicationDto
            // Status is matched as exact strings, so any value other than "approved" or
            // "rejected", including unknown or differently cased ones, falls to the in-review
            // label in gold.
            val approved = dto.status == "approved"
            val statusRaw = dto.status
            // Each branch assigns this val exactly once, pairing the label text with its colour.
            val statusLabel: Pair<String, Color>
            if (approved) {
                statusLabel = Pair("Onaylandı ✓", PaletteTheme.primaryColor)
            } else if (statusRaw == "rejected") {
                statusLabel = Pair("Reddedildi", PaletteTheme.secondaryColor)
            } else {
                statusLabel = Pair("İncelemede", PaletteTheme.palette.gold)
            }
            val statusColor = statusLabel.second
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(PaletteTheme.palette.background)
                    .padding(14.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = dto.name,
                        modifier = Modifier.weight(1f),
                        color = PaletteTheme.palette.accent2,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Text(
                        text = statusLabel.first,
                        color = statusColor,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                val createdAt = dto.createdAt
                // A blank creation time leaves out the date line entirely instead of passing the
                // blank text to formatDateTime.
                if (!createdAt.isBlank()) {
                    Text(
                        text = ComposeWidgets.formatDateTime(createdAt),
                        color = PaletteTheme.palette.muted,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                // The reason is only shown for rejected applications with a non-blank text
                var reason = dto.rejectReason
                // The null test comes first, so isBlank is never called on null. For example,
                // status "rejected" with a reason of only spaces clears it, and status "approved"
                // with a stale reason clears it too. Either way no reason text is drawn.
                if (reason == null || statusRaw != "rejected" || reason.isBlank()) {
                    reason = null
                }
                if (reason != null) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = "Gerekçe: " + reason,
                        color = PaletteTheme.secondaryColor,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // This repeats the approved test on the raw status, so only approved applications
                // get the navigation button.
                if (statusRaw == "approved") {
                    Spacer(Modifier.height(6.dp))
                    // fromSender chooses between two button captions, and it is also handed to
                    // AgencyMemberAction together with the application and the navigator.
                    val target = if (fromSender) "Aileme git" else "Ajansıma git"
                    // Keyed on all three inputs, the action is rebuilt only when the view side,
                    // the application or the navigator changes.
                    val openOrg = remember(fromSender, dto, onItemClick) {
                        AgencyMemberAction(1, dto, onItemClick, fromSender)
                    }
                    AppUiComponents.TextButton(
                        target,
                        openOrg,
                        Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}
