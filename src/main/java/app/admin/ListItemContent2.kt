/*
 * Draws one row of an admin list and picks the row type by kind: 0 draws an analytics person row,
 * 1 a moments-ranking row, and any other value an emoji cell. The item at index is cast to the
 * type that kind expects, so items must hold only that type. The shared state is read as
 * AnalyticsState for kind 0 but compared to a user id for kind 1. Every row passes its own item to
 * onClick.
 */
package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analysis.PersonRow
import analysis.formatTime
import app.room3.ALIAS_EMOJIS
import app.room3.emojiFor
import app.moments.MomentRankRow
import app.palette.PaletteTheme
import app.palette.appColors as themeColors
import app.feature.formatGroupedNumber
import app.screens.PolicyRows.formatAmount
import com.pelvalin.app.data.net.AnalizKisi
import com.pelvalin.app.data.net.MomentRankItem

class ListItemContent2(
    val kind: Int,
    val state: MutableState<*>,
    val onClick: (Any?) -> Unit,
    val items: List<Any>
) {
    @Composable
    operator fun invoke(
        scope: Any,
        index: Int
    ) {
        when (kind) {
            0 -> {
                val person = items[index] as AnalizKisi
                // The analytics tab picks the subtitle. Tabs 3, 4 and 5 build their own text, and
                // other tabs fall back to the plain row. The second PersonRow argument is true on
                // tab 4 and on every fallback tab except 0.
                when ((state.value as AnalyticsState).tab) {
                    3 -> {
                        val entry = formatTime(person.at)
                        // Without an exit time (at2), only the entry time (at) is shown.
                        val exit = person.at2?.let { " \u00b7 \u00c7\u0131k\u0131\u015f " + formatTime(it) } ?: ""
                        PersonRow(person, false, "Giri\u015f " + entry + exit, onClick = { onClick(person) })
                    }
                    4 -> {
                        // e.g. "2 yükleme · 1.500 · son <time>".
                        val subtitle = "${person.count} y\u00fckleme \u00b7 " + formatAmount(person.amount) +
                            " \u00b7 son " + formatTime(person.at)
                        PersonRow(person, true, subtitle, onClick = { onClick(person) })
                    }
                    5 -> {
                        // The microphone list's amount is the time on the microphone, in seconds.
                        PersonRow(
                            person,
                            false,
                            "${person.count} kez oturdu",
                            "\ud83c\udfa4 " + formatDuration(person.amount),
                            onClick = { onClick(person) }
                        )
                    }
                    else -> PersonRow(
                        person,
                        (state.value as AnalyticsState).tab != 0,
                        onClick = { onClick(person) }
                    )
                }
            }
            // Moments ranking: the trailing slot shows the score and, for the selected user only,
            // the estimated gold.
            1 -> {
                val item = items[index] as MomentRankItem
                MomentRankRow(item, onClick) {
                    MomentRankTrailing(item, state)
                }
            }
            else -> {
                // For any other kind, each item is an emoji key, and emojiFor turns it into the
                // glyph drawn at 26sp.
                val emoji = items[index] as String
                Box(
                    Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(12))
                        .background(themeColors().surface)
                        .clickable { onClick(emoji) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(emojiFor(emoji), fontSize = 26.sp)
                    // Marks emojis that come with a sound (the sound aliases of the room's reactions)
                    if (ALIAS_EMOJIS.containsKey(emoji)) {
                        // A small speaker badge sits in the top-end corner with 2dp padding, so it
                        // overlaps the emoji without moving it.
                        Text("\ud83d\udd0a", Modifier.align(Alignment.TopEnd).padding(2.dp), fontSize = 9.sp)
                    }
                }
            }
        }
    }
}

/**
 * The right side of a moments-ranking row: its score; for the row whose user is chosen in [state] (the ranking's
 * selection), also the gold it is estimated to earn.
 */
@Composable
fun MomentRankTrailing(item: MomentRankItem, state: MutableState<*>) {
    // End alignment makes the score and the smaller gold line finish at the same edge.
    Column(horizontalAlignment = Alignment.End) {
        Text(formatGroupedNumber(item.score), color = PaletteTheme.palette.gold, fontSize = 13.sp)
        val gold = item.estimatedGold
        // This line is drawn only when the item has an estimate and state holds this item's
        // userId. For example, a non-null estimatedGold on the selected user adds the muted line,
        // while a null estimate or another selected user shows only the score.
        if (gold != null && state.value == item.userId) Text("≈ ${formatGroupedNumber(gold)} gold", color = PaletteTheme.palette.muted, fontSize = 11.sp)
    }
}
