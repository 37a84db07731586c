/*
 * Draws a ranking screen whose tab, period, loading flag, items, error and own rank all come from
 * the state of a DisconnectedSignal view model; tapping a tab or period chip calls the view model,
 * and the new state recomposes the screen. The tab index is used as a plain number throughout: it
 * picks the header tint, the score unit, the card title and which level tag comes first in
 * ProfileInfo, and tab 2 swaps the whole list area for RoomRankButton. For the other tabs, the
 * first three items go to TopThreePodium and PodiumEntry, and every later item becomes a
 * LeaderboardRow. Podium places and rows share ProfileInfo and GenderBadge, and all of them route
 * taps through one callback that opens the user.
 */
@file:JvmName("LeaderboardScreenKt")

package app.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.feature.EmptyState
import app.feature.LoadingView
import app.feature.formatCompactCount as formatCount
import app.components.RoleBadge
import app.components.UserAvatar
import app.rooms.RoomRankButton
import app.room.RoomPanelItem
import ranking.RankingState
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.LeaderboardItem

@Composable
fun LeaderboardScreen(appState: AppState, actions: AppNavigator) {
    // viewModel with a factory lambda creates the view model once per owner and returns the same
    // instance on recomposition, so appState is only read when it is first built; the state is
    // then observed as Compose state.
    val vm: DisconnectedSignal = viewModel { DisconnectedSignal(appState) }
    val s by vm.state.collectAsState()
    // Keyed on actions, so the podium and rows get the same callback instance across
    // recompositions until the navigator changes.
    val onItem: (LeaderboardItem) -> Unit = remember(actions) { { item -> actions.openUser(item.userId) } }
    // The top of the screen is tinted by the selected tab and fades into the surface colour
    val tint = Color(
        when (s.type) {
            // Tab 0 and tab 1 each get their own tint; every other value, including tab 2, falls
            // to the else branch.
            0 -> 0xFF4A3520
            1 -> 0xFF5A1F2A
            else -> 0xFF2E2350
        }
    )
    // The solid surface is painted first and the gradient over it, so from 32% of the height down
    // only surfaceColor shows.
    Column(
        Modifier.fillMaxSize().background(surfaceColor)
            .background(Brush.verticalGradient(0f to tint, 0.32f to surfaceColor, 1f to surfaceColor))
    ) {
        Row(Modifier.fillMaxWidth().statusBarsPadding().padding(start = 4.dp, top = 6.dp, end = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = actions::back) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
            Row(
                Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The list position is the tab value sent to selectType, so reordering these
                // labels changes which branch the when blocks, the s.type == 2 check and the unit
                // choice pick.
                listOf("Refah", "Popüler", "Odalar").forEachIndexed { i, label ->
                    val selected = s.type == i
                    Column(
                        Modifier.clickable { vm.selectType(i) }.padding(vertical = 4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            label,
                            color = if (selected) Color.White else Color.White.copy(alpha = 0.45f),
                            fontSize = if (selected) 22.sp else 19.sp,
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium
                        )
                        Spacer(Modifier.height(3.dp))
                        // The indicator is kept but made transparent when unselected, so every tab
                        // column has the same height and the labels do not shift when the
                        // selection moves.
                        Box(Modifier.size(16.dp, 3.dp).clip(CircleShape).background(if (selected) Color.White else Color.Transparent))
                    }
                }
            }
        }
        // Tab 2 shows only RoomRankButton, so the period chips and the leaderboard list below are
        // never shown for it.
        if (s.type == 2) {
            RoomRankButton(appState, actions::openRoom, Modifier.navigationBarsPadding())
        } else {
            Row(
                Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // As with the tabs, the chip's index in periodOptions is the period value passed
                // to selectPeriod; only the second element of each pair is displayed.
                periodOptions.forEachIndexed { i, item ->
                    val selected = s.period == i
                    Box(
                        Modifier.clip(RoundedCornerShape(12.dp))
                            .border(1.dp, if (selected) Color.White else Color.White.copy(alpha = 0.22f), RoundedCornerShape(12.dp))
                            .clickable { vm.selectPeriod(i) }
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                    ) {
                        Text(
                            item.second,
                            color = if (selected) Color.White else Color.White.copy(alpha = 0.55f),
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                }
            }
            // Scores on tab 0 carry the coin symbol; every other tab carries the diamond.
            val unit = if (s.type == 0) "🪙" else "💎"
            // Loading wins over everything else; s.error is only shown when the list is empty, and
            // a null error falls back to the fixed message.
            if (s.loading) {
                LoadingView(Modifier.fillMaxSize())
            } else if (s.items.isEmpty()) {
                EmptyState(Icons.Filled.EmojiEvents, s.error ?: "Bu dönem için henüz sıralama yok")
            } else {
                // The first commit's top-three card with the viewer's own place (RoomPanelItem kind 17), titled by the tab.
                val ranking = remember(s.items, s.myRank) { mutableStateOf<Any?>(RankingState(s.items, s.myRank)) }
                // getOrElse gives an empty title for any tab index outside 0 and 1 instead of
                // throwing.
                val title = listOf("Refah", "Popüler").getOrElse(s.type) { "" }
                // The list has a fixed order: the ranking card, then the podium, then the
                // remaining rows.
                LazyColumn(Modifier.fillMaxSize().navigationBarsPadding(), contentPadding = PaddingValues(bottom = 24.dp)) {
                    // The card hands back an untyped item, and the cast to LeaderboardItem throws
                    // if it passes anything else; the ranking value is rebuilt whenever items or
                    // myRank change.
                    item { RoomPanelItem(17, ranking, title, { item: Any? -> onItem(item as LeaderboardItem) })(this, currentComposer, 0) }
                    item {
                        TopThreePodium(s.items, unit, s.type, onItem)
                    }
                    // drop(3) skips the podium places: with 5 items the podium takes 3 and 2 rows
                    // follow, and with 3 or fewer no rows are emitted.
                    items(s.items.drop(3)) { item ->
                        LeaderboardRow(item, unit, s.type, Modifier) { onItem(item) }
                    }
                }
            }
        }
    }
}

@Composable
fun TopThreePodium(
    items: List<LeaderboardItem>,
    unit: String,
    type: Int,
    onItem: (LeaderboardItem) -> Unit
) {
    // Second place on the left, first in the middle, third on the right
    val top = listOf(items.getOrNull(1), items.getOrNull(0), items.getOrNull(2))
    // Bottom alignment lines up the card bases, so the taller first-place card rises above its
    // neighbours.
    Row(
        Modifier.fillMaxWidth().padding(top = 30.dp, start = 8.dp, end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // A missing place becomes an equally weighted spacer, so the columns keep their width.
        // With items [A, B], top is [B, A, null]: B sits left, A sits in the middle, and the right
        // slot stays empty. The wider 1.18 weight follows item.rank, not the slot.
        top.forEach { item ->
            if (item == null) Spacer(Modifier.weight(1f)) else PodiumEntry(item, unit, type, Modifier.weight(if (item.rank == 1) 1.18f else 1f)) { onItem(item) }
        }
    }
}

/** A podium place without a modifier of its own, as app.ui.screen.ActionLambda (kind 5) restarts it. */
@Composable
fun PodiumEntry(item: LeaderboardItem, unit: String, type: Int, onClick: () -> Unit) = PodiumEntry(item, unit, type, Modifier, onClick)

@Composable
private fun PodiumEntry(item: LeaderboardItem, unit: String, type: Int, modifier: Modifier, onClick: () -> Unit) {
    // Which card looks like first place is decided by the rank field, not by the item's list
    // position.
    val first = item.rank == 1
    val avatarSize = if (first) 86f else 70f
    val ink = Color(0xFF4A3A36)
    // Rank 1 and rank 2 have their own four-stop card gradients; any other rank, not only 3, gets
    // the third one.
    val cardColors = when (item.rank) {
        1 -> listOf(Color(0xFFFFF1E6), Color(0xFFE9C8B0), Color(0xFFCFA78C), Color(0xFFF3DCCB))
        2 -> listOf(Color(0xFFF6F7FB), Color(0xFFD5D9E6), Color(0xFFB4BACB), Color(0xFFE6E9F2))
        else -> listOf(Color(0xFFF6ECEF), Color(0xFFDCC3CB), Color(0xFFBFA0AB), Color(0xFFEBDDE1))
    }
    // Each ring list starts and ends with the same colour, so the sweep gradient closes without a
    // visible seam where its angle wraps around.
    val ringColors = when (item.rank) {
        1 -> listOf(Color(0xFFFFE082), Color(0xFFFF8F00), Color(0xFFD50000), Color(0xFFFFE082))
        2 -> listOf(Color(0xFFFFFFFF), Color(0xFF90A4AE), Color(0xFFCFD8DC), Color(0xFFFFFFFF))
        else -> listOf(Color(0xFFFFCC80), Color(0xFFBF6E3B), Color(0xFFFFE0B2), Color(0xFFFFCC80))
    }
    // Both children are top-centred in one Box; the avatar column is declared second, so it draws
    // over the card.
    Box(modifier.clickable(onClick = onClick), contentAlignment = Alignment.TopCenter) {
        // The card starts below the avatar's centre so the avatar overlaps its top edge
        Column(
            Modifier.padding(top = (avatarSize * 0.45f).dp).fillMaxWidth().height(if (first) 300.dp else 266.dp)
                .shadow(10.dp, podiumShape).clip(podiumShape)
                .background(Brush.verticalGradient(cardColors))
                .border(1.5.dp, Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.9f), Color.White.copy(alpha = 0.2f))), podiumShape)
                .padding(start = 6.dp, top = (0.55f * avatarSize + 54).dp, end = 6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The name starts avatarSize + 54 dp below the Box top, because the card offset of
            // 0.45 × avatarSize is added to the inner padding of 0.55 × avatarSize + 54. That is
            // 86 + 54 = 140 dp for first place and 70 + 54 = 124 dp otherwise, which clears the
            // ring of avatarSize + 12.
            Text(
                item.displayName,
                color = ink,
                fontSize = if (first) 16.sp else 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.height(4.dp))
            // Podium cards use the compact, centred layout of ProfileInfo, which leaves out
            // RoleBadge.
            ProfileInfo(item, type, true, true)
            Spacer(Modifier.height(6.dp))
            Text("${formatCount(item.score)} $unit", color = ink, fontSize = if (first) 15.sp else 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
            // The explicit fontSize and fontWeight take precedence over the style, which
            // contributes only the gradient brush for the large rank number.
            Text(
                "${item.rank}",
                fontSize = if (first) 58.sp else 50.sp,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.displayLarge.copy(
                    brush = Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.95f), ink.copy(alpha = 0.28f)))
                )
            )
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The crown is drawn for every podium place and is nudged 6 dp down so it overlaps the
            // top of the ring.
            Text("👑", Modifier.offset(y = 6.dp), fontSize = if (first) 30.sp else 24.sp)
            // Three nested circles are layered here. For first place, the gradient ring is 98 dp,
            // the dark disc is 90 dp and the avatar is 86 dp, which leaves a 4 dp coloured band
            // and a 2 dp dark gap on each side.
            Box(
                Modifier.size((avatarSize + 12).dp).shadow(8.dp, CircleShape).clip(CircleShape).background(Brush.sweepGradient(ringColors)),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    Modifier.size((avatarSize + 4).dp).clip(CircleShape).background(Color(0xFF1A1014)),
                    contentAlignment = Alignment.Center
                ) {
                    // The live flag is true whenever the item has any liveRoomId.
                    UserAvatar(item.avatarUrl, item.displayName, avatarSize.dp, item.frame, isLive = item.liveRoomId != null)
                }
            }
        }
    }
}

@Composable
fun LeaderboardRow(item: LeaderboardItem, unit: String, type: Int, modifier: Modifier, onClick: () -> Unit) {
    Row(
        modifier.fillMaxWidth().clickable(onClick = onClick)
            .background(Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.045f), Color.Transparent)))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 34 dp width keeps the avatars and names aligned whether the rank has one digit
        // or three.
        Text("${item.rank}", Modifier.width(34.dp), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Spacer(Modifier.width(6.dp))
        // Rows use the same ring layering at fixed sizes: 64 dp ring, 58 dp disc and 54 dp avatar,
        // giving a 3 dp band and a 2 dp gap.
        Box(
            Modifier.size(64.dp).clip(CircleShape).background(
                Brush.sweepGradient(listOf(Color(0xFFFFE082), Color(0xFF8D6E63), Color(0xFFFFD54F), Color(0xFFB0BEC5), Color(0xFFFFE082)))
            ),
            contentAlignment = Alignment.Center
        ) {
            Box(Modifier.size(58.dp).clip(CircleShape).background(surfaceColor), contentAlignment = Alignment.Center) {
                UserAvatar(item.avatarUrl, item.displayName, 54.dp, item.frame, isLive = item.liveRoomId != null)
            }
        }
        Spacer(Modifier.width(10.dp))
        // Weight 1 gives the name column all remaining width, so the score stays at the right edge
        // and long names are ellipsized.
        Column(Modifier.weight(1f)) {
            Text(item.displayName, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
            Spacer(Modifier.height(5.dp))
            ProfileInfo(item, type, false, false)
        }
        Spacer(Modifier.width(8.dp))
        Text("${formatCount(item.score)} $unit", color = Color.White.copy(alpha = 0.75f), fontSize = 15.sp, fontWeight = FontWeight.Medium, maxLines = 1)
    }
}

@Composable
private fun ProfileInfo(item: LeaderboardItem, type: Int, big: Boolean, rowGift: Boolean) {
    // The big (podium) variant uses the smaller 9 sp text; list rows use 11 sp.
    val size = if (big) 9.sp else 11.sp
    // The tags are held as composable lambdas so the ordering below can swap them without
    // repeating the Text calls.
    val wealthTag: @Composable () -> Unit = { Text("${item.wealthLevel}", color = Color.White, fontSize = size, maxLines = 1) }
    val charmTag: @Composable () -> Unit = { Text("${item.popularityLevel}", color = Color.White, fontSize = size, maxLines = 1) }
    // With rowGift the badges fill the width and are centred with 3 dp gaps; otherwise they wrap
    // their content with 5 dp gaps. Either way, overflowing badges scroll instead of being cut
    // off.
    Row(
        (if (rowGift) Modifier.fillMaxWidth() else Modifier).horizontalScroll(rememberScrollState()),
        horizontalArrangement = if (rowGift) Arrangement.spacedBy(3.dp, Alignment.CenterHorizontally) else Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the exact strings "female" and "male" get a badge; any other value shows none.
        when (item.gender) {
            "female" -> GenderBadge("♀", listOf(Color(0xFFFF5CA8), Color(0xFFD63C8A)), size)
            "male" -> GenderBadge("♂", listOf(Color(0xFF3FA9F5), Color(0xFF1E6FD9)), size)
        }
        // The tag matching the selected ranking comes first
        if (type == 0) {
            wealthTag()
            charmTag()
        } else {
            charmTag()
            wealthTag()
        }
        // RoleBadge appears only in list rows, never on podium cards.
        if (!big) RoleBadge(item.vipTier, null)
    }
}

/** A gender symbol on its gradient ([size] a packed TextUnit from Java: DmOrListContent kind 2 restarts it). */
@Composable
@JvmName("GenderBadge")
fun GenderBadge(symbol: String, colors: List<Color>, size: TextUnit) {
    // Clipping comes before the background, so the gradient fills a pill shape, and the inner
    // padding keeps the symbol off the border.
    Text(
        symbol,
        Modifier.clip(CircleShape).background(Brush.horizontalGradient(colors))
            .border(0.8.dp, Color.White.copy(alpha = 0.55f), CircleShape)
            .padding(horizontal = 6.dp, vertical = 1.5.dp),
        color = Color.White,
        fontSize = size,
        fontWeight = FontWeight.Bold,
        maxLines = 1
    )
}

/**
 * Each pair holds a key and a label; only the label is shown, and the list index is the period
 * value.
 */
private val periodOptions = listOf("hour" to "Saatlik", "day" to "Günlük", "week" to "Haftalık", "month" to "Aylık")
/**
 * Shared by the screen background, the end of the header gradient and the disc behind each row
 * avatar, so the three always match.
 */
private val surfaceColor = Color(0xFF050507)

// Outline shared by the podium cards' shadow, clip and border
private val podiumShape = GenericShape { size, _ ->
    addRoundRect(RoundRect(0f, 0f, size.width, size.height, CornerRadius(size.width * 0.12f)))
}
