/*
 * Renders one of two rows for an agency membership, chosen by `index`. Index 0 shows the agency
 * card with a status line, and any other index shows a panel explaining earnings and the agency's
 * commission. Both rows read from the same `AgencyMembershipDto`.
 */
package app.agency

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.pelvalin.app.data.net.AgencyMembershipDto
import app.palette.PaletteTheme
import app.feature.ComposeWidgets
import app.notifications.DisplayText

internal class AgencyMembershipItemContent(
    private val membership: AgencyMembershipDto,
    private val index: Int,
) {
    @Composable
    fun run(item: LazyItemScope) {
        // Only 0 picks the card. Every other value, including negatives, falls through to the
        // commission panel.
        when (index) {
            0 -> {
                // When `joinedAt` is null the suffix is empty, so the card shows only "Üyesisin".
                // Otherwise " · " and the formatted date are appended to it.
                val joined = membership.joinedAt?.let { " · " + ComposeWidgets.formatDateTime(it) } ?: ""
                AgencyCard(membership.agency, "Üyesisin" + joined)
            }
            else -> Column(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
                    .background(PaletteTheme.palette.background, RectangleShape).padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DisplayText(
                    "Kazanç ve komisyon",
                    style = MaterialTheme.typography.titleSmall,
                    color = PaletteTheme.palette.text,
                )
                Spacer(Modifier.height(6.dp))
                // The commission value comes from `formatCommission` applied to `agencyShareBp`.
                // It is concatenated into the middle of the sentence.
                DisplayText(
                    "Hediye elmasının tamamı senin (1 elmas = 1 gold). Ajans komisyonu " +
                        formatCommission(membership.agency.agencyShareBp) +
                        " — platform öder, kazancından kesilmez. Ay sonu hesaplaşmasını Kazançlarım ekranında görürsün.",
                    style = MaterialTheme.typography.bodySmall,
                    color = PaletteTheme.palette.muted,
                )
            }
        }
    }
}
