/*
 * Renders one lazy-list row, choosing the layout by kind. Kind 0 draws a league standing from a
 * LigSatiriDto, and any other kind passes an OkeySalonTable to the table card. The Composer-taking
 * invoke is the entry point the runtime calls: it casts the scope and index, then runs the
 * composable invoke inside the caller's composer. Both branches build their click handler through
 * remember, passing the navigator, a fixed number and the item to ClickAction.
 */
package app.family

import app.family.ClickAction
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.login.invokeComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvalin.app.data.net.LigSatiriDto
import com.pelvalin.app.data.net.OkeySalonTable
import components.UserAvatar
import app.feature.formatCompactCount as formatNumber
import app.nav.AppNavigator
import app.okey.TableCard as OkeyTableCard
import app.palette.palette

/**
 * Rows are looked up in items by list position, so items must hold at least index+1 entries of the
 * type the kind expects. A wrong type fails the cast with ClassCastException. currentUserId marks
 * the viewer's own row and also feeds the table lock check.
 */
class LeaderboardItemContent(
    private val items: List<Any?>,
    private val currentUserId: Long?,
    private val onItemClick: AppNavigator,
    private val kind: Int,
) : (Any?, Any?, Composer, Int) -> Unit {
    /**
     * As a composable lambda's block calls it (LambdaDispatcher kind 19's rows): the row in the caller's composer. A
     * composable function type as the supertype gets no bridge the runtime can call.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int) =
        invokeComposable(composer) { invoke(scope as LazyItemScope, index as Int) }

    /**
     * Builds the row for items[index]; kind is fixed at construction, so every row drawn by one
     * instance takes the same branch.
     */
    @Composable
    @JvmName("content")
    fun invoke(scope: LazyItemScope, index: Int) {
        if (kind == 0) {
            val dto = items[index] as LigSatiriDto
            // A null currentUserId never matches, so no row is highlighted then. A match tints the
            // background with the accent colour at 18% alpha and adds an accent border.
            val isMe = (currentUserId != null) && dto.userId == currentUserId
            // Only the exact strings "up" and "down" colour the trend bar. Any other zone, null
            // included, leaves it Color.Unspecified, and the arrow text at the row's end uses the
            // same two cases.
            val promoColor = when (dto.zone) {
                "up" -> Color(0xFF34C759)
                "down" -> Color(0xFFFF3B30)
                else -> Color.Unspecified
            }
            // remember, keyed on the navigator and the dto, keeps one ClickAction across
            // recompositions and creates a new one only when either key changes; 25 is passed
            // through as given.
            val onClick = remember(onItemClick, dto) { ClickAction(onItemClick, 25, dto) }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(if (isMe) palette().accent.copy(alpha = 0.18f) else palette().card)
                    .border(1.dp, if (isMe) palette().accent else Color.Unspecified, RoundedCornerShape(14.dp))
                    .clickable(onClick = onClick)
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Coloured bar showing the promotion / relegation trend.
                Box(
                    Modifier
                        .width(4.dp)
                        .height(34.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(promoColor)
                )
                Spacer(Modifier.width(8.dp))
                // Ranks 1 to 3 show one of three fixed symbols at 20sp, and other ranks show their
                // number at 14sp. Because the size test is rank <= 3, a rank of 0 or below also
                // gets 20sp while still showing its digits, e.g. rank 0 shows "0" at 20sp. The
                // fixed 30dp width keeps avatars aligned across rows.
                Text(
                    text = when (dto.rank) {
                        1 -> "\uD83E\uDD47"
                        2 -> "\uD83E\uDD48"
                        3 -> "\uD83E\uDD49"
                        else -> dto.rank.toString()
                    },
                    modifier = Modifier.width(30.dp),
                    color = palette().textPrimary,
                    fontSize = if (dto.rank <= 3) 20.sp else 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                UserAvatar(dto.avatarUrl, dto.displayName, 36)
                Spacer(Modifier.width(10.dp))
                // weight(1f) gives the name column all the width the fixed-size items leave. This
                // keeps the points and arrow at the right edge, and a long name ellipsizes on one
                // line instead of pushing them out.
                Column(Modifier.weight(1f)) {
                    Text(
                        text = dto.displayName,
                        color = palette().textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    // The prize line appears only for a positive amount; zero or negative prizes
                    // leave just the name in the column.
                    if (dto.prizeJetons > 0L) {
                        Text(
                            text = "\uD83C\uDFAB +" + formatNumber(dto.prizeJetons),
                            color = palette().highlight,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
                // Points use the same compact number formatting as the prize line.
                Text(
                    text = formatNumber(dto.points),
                    color = palette().textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(Modifier.width(6.dp))
                // An unmatched zone yields an empty string, so this Text keeps its slot but shows
                // nothing.
                Text(
                    text = when (dto.zone) {
                        "up" -> "\u2B06\uFE0F"
                        "down" -> "\u2B07\uFE0F"
                        else -> ""
                    },
                    fontSize = 14.sp,
                )
            }
        } else {
            // This branch covers every kind other than 0.
            val row = items[index] as OkeySalonTable
            // Locked while the current value is below the table's minimum.
            val locked = (currentUserId != null) && currentUserId < row.stake
            val isLocked = locked
            // Uses the same remember pattern as the league row, keyed on the table this time, with
            // 18 passed to ClickAction.
            val onClick = remember(onItemClick, row) { ClickAction(onItemClick, 18, row) }
            OkeyTableCard(row, isLocked, onClick)
        }
    }
}
