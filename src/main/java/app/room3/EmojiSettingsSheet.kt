/*
 * Builds an emoji picker sheet in which a tab strip, whose index lives in pagerState, chooses the
 * list that a six-column grid shows, and tapping a cell hands that string to onSelectEmoji. On the
 * third tab, two extra buttons appear while showVoiceSection is true; either one clears that flag
 * and calls onFirstAction with true for the left button and false for the right. A switch at the
 * bottom shows muted inverted and reports new positions through onToggleSound. The sheet keeps no
 * state of its own, so every change goes through the passed holders and callbacks.
 */
package app.room3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.composableAs
import app.palette.PaletteTheme
import app.palette.switchPalette
import app.widgets.paletteSwitchColors
import app.notifications.AppUiComponents

/**
 * pagerState and showVoiceSection are mutable holders that the sheet writes back to; the other
 * parameters are plain values or callbacks that the sheet only reads or calls.
 */
class EmojiSettingsSheet(
    val pagerState: MutableIntState,
    val onSelectEmoji: (String) -> Unit,
    val allowKirbac: Boolean,
    val showVoiceSection: MutableState<Boolean>,
    val onFirstAction: (Boolean) -> Unit,
    val muted: Boolean,
    val onToggleSound: (Boolean) -> Unit,
) {
    /**
     * Each recomposition reads pagerState.intValue and showVoiceSection.value, so writing them
     * from the callbacks below redraws the grid and the button row.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val pagerState = this.pagerState
        val onSelectEmoji = this.onSelectEmoji
        val onFirstAction = this.onFirstAction
        val muted = this.muted
        val onToggleSound = this.onToggleSound
        val allowKirbac = this.allowKirbac
        val showVoiceSection = this.showVoiceSection
        Column(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding()
                .padding(horizontal = 16.dp)
                .padding(bottom = 12.dp),
        ) {
            Text(
                "Emoji",
                color = PaletteTheme.colors().textPrimary,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                "Dokunduğun emoji koltuğundaki resminin üstünde görünür.",
                color = PaletteTheme.colors().textSecondary,
                style = MaterialTheme.typography.labelSmall,
            )
            Spacer(Modifier.height(8.dp))
            // The tab order matches the indices that the when below checks: 0, 1 and 2.
            val emojiCategories = listOf("\uD83D\uDE00 Sabit", "\uD83D\uDC83 Hareketli", "\uD83D\uDD0A Sesli")
            // A tapped tab's index is written into pagerState, which selects both the highlighted
            // tab and the list in the grid.
            AppUiComponents.SelectableList(
                emojiCategories,
                pagerState.intValue,
                { emojiTabIndex -> pagerState.intValue = emojiTabIndex },
                Modifier.fillMaxWidth(),
            )
            // userRole is only the 10 dp gap between the tabs and the content.
            val userRole = 10.dp
            Spacer(Modifier.height(userRole))
            // Any index other than 1 or 2, including 0, falls back to EMOJIS; for example, index 1
            // shows VISIBLE_REACTION_CODES unfiltered.
            val targetRole = when (pagerState.intValue) {
                1 -> VISIBLE_REACTION_CODES
                2 -> {
                    // The "kirbac" sound is only offered when it is allowed.
                    ALL_CODES.filter { emoji ->
                        emoji != "kirbac" || allowKirbac
                    }
                }
                else -> EMOJIS
            }
            val emojiList = targetRole
            // Both conditions are needed, because the row belongs to tab 2 only and, once hidden,
            // stays hidden, even after returning to that tab, until showVoiceSection is set to
            // true again.
            if (pagerState.intValue == 2 && showVoiceSection.value) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The whip's two sides: "Sola vur" and "Sağa vur" (RoomSheetStyles' labels).
                    OutlinedButton(
                        {
                            // Clearing the flag hides the row on the next recomposition; this left
                            // button reports true, and the right one reports false.
                            showVoiceSection.value = false
                            onFirstAction(true)
                        },
                        Modifier.weight(1f),
                        content = composableAs<@Composable RowScope.() -> Unit>(RoomSheetStyles.compactStyle),
                    )
                    OutlinedButton(
                        {
                            showVoiceSection.value = false
                            onFirstAction(false)
                        },
                        Modifier.weight(1f),
                        content = composableAs<@Composable RowScope.() -> Unit>(RoomSheetStyles.expandedStyle),
                    )
                }
            }
            // The height is capped at 260 dp, so longer lists scroll inside the grid; for example,
            // 20 codes fill 4 rows, the last holding 2.
            LazyVerticalGrid(
                columns = GridCells.Fixed(6),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 260.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Tapping a cell passes its exact string to onSelectEmoji, and no cell is marked
                // as selected.
                items(emojiList) { emojiId ->
                    Text(
                        emojiId,
                        modifier = Modifier.clickable { onSelectEmoji(emojiId) },
                    )
                }
            }
            Spacer(Modifier.height(10.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "Emoji sesleri",
                    modifier = Modifier.weight(1f),
                    color = PaletteTheme.colors().textPrimary,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Because checked is !muted, an on switch means sounds play; muted is a
                // constructor value, so the switch moves only when the caller rebuilds the sheet
                // with the new value.
                Switch(
                    checked = !muted,
                    onCheckedChange = { z -> onToggleSound(z) },
                    colors = paletteSwitchColors(switchPalette()),
                )
            }
        }
    }
}
