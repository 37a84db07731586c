/*
 * Draws one of two chip rows inside a lazy list item, and kind decides which. When kind is 0 it
 * draws a horizontally scrolling row of six list tabs, and any other value draws a row of
 * equal-width period chips. Both rows only read the current selection from the shared selectedTab
 * state and never write it. Taps go to the view model through selectList or selectPeriod, so a
 * chip's highlight changes only after the view model updates that state. Selected chips get the
 * accent brush and white text, and the others get the surface colour and muted text.
 */
package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.accentBrush
import app.palette.appColors

/** The chip rows (AdminPeriodScreenFn0 of [kind]) as the lazy item RoomStateHandler's analysis list adds. */
class SectionItem(private val viewModel: AdminPeriodViewModel, private val state: State<AnalizState>, private val kind: Int) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        app.login.invokeComposable(composer) { with(AdminPeriodScreenFn0(kind, viewModel, state)) { scope.Content() } }
}

class AdminPeriodScreenFn0(private val kind: Int, private val viewModel: AdminPeriodViewModel, private val selectedTab: State<AnalizState>) {
    @Composable
    fun LazyItemScope.Content() {
        when (kind) {
            0 -> {
                // The 4dp spacer sits above the tab row only; the period row gets its gap from a
                // 6dp top padding instead.
                Spacer(Modifier.height(4.dp))
                // horizontalScroll lets the six labels run past the screen width instead of being
                // squeezed, and rememberScrollState keeps the scroll position across
                // recompositions of this item.
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // The position of each label in this list is the index sent to selectList and
                    // compared with listSize, so reordering the list changes which list each chip
                    // selects.
                    val tabs = listOf("🆕 Yeni üyeler", "💎 En çok alan", "🔥 En çok harcayan", "🔑 Girişler", "💳 Yüklemeler", "🎤 Mikrofon")
                    tabs.forEachIndexed { index, label ->
                        val selected = index == selectedTab.value.liste
                        // clip comes before background and clickable so the fill and the touch
                        // ripple follow the rounded corners, and padding comes last so it falls
                        // inside the tappable area.
                        Text(
                            label,
                            modifier = Modifier
                                .clip(RoundedCornerShape(12.dp))
                                .then(if (selected) Modifier.background(accentBrush()) else Modifier.background(appColors().surface))
                                .clickable { viewModel.selectList(index) }
                                .padding(horizontal = 10.dp, vertical = 7.dp),
                            color = if (selected) Color.White else appColors().textMuted,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
            }
            else -> {
                Row(
                    modifier = Modifier.padding(top = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // Each option is split into (value, label); value is both compared with period
                    // and sent to selectPeriod, and label is only shown.
                    periodOptions.forEach { (value, label) ->
                        val selected = value == selectedTab.value.donem
                        Text(
                            label,
                            modifier = Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(12.dp))
                                .then(if (selected) Modifier.background(accentBrush()) else Modifier.background(appColors().surface))
                                .clickable { viewModel.selectPeriod(value) }
                                .padding(vertical = 9.dp),
                            color = if (selected) Color.White else appColors().textMuted,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                }
            }
        }
    }
}
