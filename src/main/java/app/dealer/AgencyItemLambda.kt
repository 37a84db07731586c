/*
 * Draws one agency card in a lazy list for the host, with index choosing the layout: 0 gives the
 * detailed card with a subtitle and a trailing arrow, and any other value gives a compact card
 * with a short trailing label. The three-argument invoke is the entry the list calls, and it
 * forwards to the composable invoke, which takes its colours from PaletteTheme.current. Both
 * layouts share the rounded, clickable card frame and the logo-or-glyph leading slot, and a tap
 * anywhere on the card calls navigator.openAgency.
 */
package app.dealer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.feature.ComposeWidgets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import app.nav.AppNavigator
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.AgencyRef

// Lazy-list item body showing the host's agency card; index picks the detailed or the compact layout.
class AgencyItemLambda(private val navigator: AppNavigator, private val agency: AgencyRef, private val index: Int) : (Any?, Any?, Any?) -> Unit {

    /** As a lazy list's item content (app.room.HostScreenLambda kind 1 hands it to item(...)): the item drawn with the composer. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        // Wraps the composable body so it can be run with the composer and change flags the list
        // supplies; scope must be a LazyItemScope or the cast throws ClassCastException.
        val content: @Composable () -> Unit = { invoke(scope as LazyItemScope) }
        // The cast holds because the Compose runtime runs a @Composable () -> Unit as a function
        // taking the Composer and the changed Int, so composer and changed must carry those types
        // or the call throws.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    }


    /**
     * Chooses the layout by index only; scope is not read, and Modifier.weight below comes from
     * the enclosing Row.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (index) {
            0 -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(PaletteTheme.current.card)
                        .clickable(onClick = navigator::openAgency)
                        .padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val logo: String? = agency.logoUrl
                    // A null or blank logoUrl shows a text glyph at titleLarge size in place of
                    // the 32.dp avatar.
                    if (!logo.isNullOrBlank()) {
                        ComposeWidgets.avatar(agency.logoUrl, agency.name, 32.dp)
                    } else {
                        Text(
                            text = "\uD83C\uDFE2",
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                    Spacer(Modifier.width(12.dp))
                    // weight(1f) gives the name and subtitle all the width left after the logo and
                    // arrow, so the arrow stays at the right edge and long text is squeezed
                    // instead.
                    Column(Modifier.weight(1f)) {
                        Text(
                            text = agency.name,
                            color = PaletteTheme.current.textPrimary,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Text(
                            text = "Ajans\u0131n \u00B7 komisyonu platform \u00F6der, kazanc\u0131ndan kesilmez",
                            color = PaletteTheme.current.textSecondary,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                    // Decorative only: contentDescription is null and the whole row handles the
                    // tap.
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = PaletteTheme.current.textSecondary)
                }
            }
            else -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(PaletteTheme.current.card)
                        .clickable(onClick = navigator::openAgency)
                        .padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val logo: String? = agency.logoUrl
                    if (!logo.isNullOrBlank()) {
                        ComposeWidgets.avatar(agency.logoUrl, agency.name, 32.dp)
                    } else {
                        Text(
                            text = "\uD83C\uDFE2",
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                    Spacer(Modifier.width(12.dp))
                    // Here the name itself carries weight(1f), which pushes the short label to the
                    // right end at its natural width.
                    Text(
                        text = agency.name,
                        modifier = Modifier.weight(1f),
                        color = PaletteTheme.current.textPrimary,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        text = "Ajans\u0131n",
                        color = PaletteTheme.current.textSecondary,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }

}
