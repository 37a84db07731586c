/*
 * Builds the rows of the agency hub's lazy list, with one row layout for each `index`. The rows
 * are an earnings button, a card for applying to open your own agency, a link row, a notice row
 * and, for any other index, a listings button. The class implements the `(LazyItemScope, Composer,
 * Int)` function type, so it can be passed directly as lazy item content. `invoke` forwards to
 * `run` through `invokeComposable`. Every click handler comes from the same `AppNavigator`, either
 * as a bound method reference or wrapped in `NavigationActions`.
 */
package app.agency

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Verified
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.nav.AppNavigator
import app.login.invokeComposable
import app.palette.PaletteTheme
import app.notifications.AppUiComponents
import app.notifications.DisplayText
import app.family.showListingsButton
import app.social.NavigationActions
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight

class HubSectionsContent(
    private val actions: AppNavigator,
    private val index: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    /** As a lazy item's content (the first commit's callers wrap it in a composable lambda). */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) { run(item) }

    @Composable
    fun run(item: LazyItemScope) {
        // Indices 0 to 3 each have a dedicated row. Any other value, including negatives, gets the
        // listings button.
        when (index) {
            0 -> AppUiComponents.TextButton("Kazançlarım", actions::openEarnings, Modifier.fillMaxWidth())

            1 -> Row(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
                    .background(PaletteTheme.palette.background, RectangleShape).padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // `weight(1f)` gives the text column all the width left after the button is
                // measured. This keeps the button at its natural size at the row's end.
                Column(
                    Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    DisplayText(
                        "Kendi ajansını kur",
                        style = MaterialTheme.typography.titleSmall,
                        color = PaletteTheme.palette.text,
                    )
                    DisplayText(
                        "Başvurunu platform ekibi inceler; onaylanınca ajans ID'n otomatik verilir",
                        style = MaterialTheme.typography.labelSmall,
                        color = PaletteTheme.palette.muted,
                    )
                }
                // This is the only row whose handler is a `NavigationActions` object built from
                // the navigator and 1, rather than a navigator method reference. The button
                // content is shared from `AgencyComposableSingletons`.
                Button(
                    onClick = NavigationActions(actions, 1),
                    content = AgencyComposableSingletons.applyButtonContent,
                )
            }

            // `clickable` comes after `clip` and before `padding`. The whole rounded area, padding
            // included, responds to taps, and the touch feedback is clipped to the corners.
            2 -> Row(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
                    .background(PaletteTheme.palette.background, RectangleShape)
                    .clickable(onClick = actions::openSection).padding(14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DisplayText("📊", style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.width(12.dp))
                // The weighted label takes the remaining width, which pushes the arrow icon to the
                // far end of the row.
                DisplayText(
                    "Hediye Merkezi",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleSmall,
                    color = PaletteTheme.palette.text,
                )
                // The content description is null, so accessibility services skip the arrow. The
                // row's text already describes the target.
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = PaletteTheme.palette.muted,
                )
            }

            // No `horizontalArrangement` is given, so the Row default of `Start` applies. The
            // padding is 12dp, compared with 14dp in the row above.
            3 -> Row(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
                    .background(PaletteTheme.palette.background, RectangleShape)
                    .clickable(onClick = actions::openGameLimits).padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is tinted with the theme's primary color, while the text beside it uses
                // the muted palette color.
                Icon(Icons.Outlined.Verified, contentDescription = null, tint = PaletteTheme.primaryColor)
                Spacer(Modifier.width(10.dp))
                DisplayText(
                    "Kanıtlanabilir adil turlar · Ağırlıklar açık · 18+ · Sorumlu oyna",
                    style = MaterialTheme.typography.bodySmall,
                    color = PaletteTheme.palette.muted,
                )
            }

            else -> showListingsButton(Modifier.padding(horizontal = 16.dp), actions::openRaces)
        }
    }
}
