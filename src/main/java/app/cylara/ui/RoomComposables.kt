package app.cylara.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dealer.EarningsActionRef
import app.login.composableAs
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.BannerDto
import com.pelvalin.app.data.net.LeaderboardItem
import images.RemoteImage

/**
 * The main screen's "Canlı" tab, CylaRa's home: CylaRaViewModel's audio rooms with the two banner
 * rows and the weekly host ("Popüler") and gifter ("Refah") leaderboards. A "kategori:" link
 * (category.second with a positive category.first) reloads the rooms of that category. A room
 * opens through the navigator; the header's search icon opens the search route.
 */
@Composable
fun RoomScreen(appState: AppState, navigator: AppNavigator, category: Pair<Int, String>) {
    val viewModel = viewModel { CylaRaViewModel(appState) }
    val page = remember { mutableIntStateOf(0) }
    LaunchedEffect(category) { CategoryFilterSync(category, viewModel, page) }
    val state = viewModel.state.collectAsState()
    val home = state.value
    val onItemClick = remember(navigator) { LeaderboardActionLambda(navigator, 0) }
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            // The header with the first commit's search icon (RoomComposables.lambda1, "Ara"): EarningsActionRef kind 22 opens "search".
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) { FollowListContent.HeaderItem(this@item) }
                IconButton(onClick = remember(navigator) { EarningsActionRef(navigator, 22) }, content = composableAs(RoomComposables.lambda1))
            }
        }
        if (home.banners.isNotEmpty()) item { BannerCarousel(home.banners) }
        when {
            home.loading && home.rooms.isEmpty() -> item(content = FollowListContent.LoadingItem)
            home.rooms.isEmpty() -> item {
                Text(home.error ?: "Şu an açık oda yok", color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(16.dp))
            }
            else -> items(home.rooms, key = { it.id }) { room -> FeaturedRoomCard(room, RoomOpenAction(navigator, room, 0)) }
        }
        if (home.monthlyLeaderboard.isNotEmpty() || home.genderLeaderboard.isNotEmpty()) item {
            Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (home.monthlyLeaderboard.isNotEmpty()) LeaderboardSection(navigator, onItemClick, state, 0).invoke(currentComposer, 0)
                if (home.genderLeaderboard.isNotEmpty()) LeaderboardSection(navigator, onItemClick, state, 1).invoke(currentComposer, 0)
            }
        }
        if (home.secondaryBanners.isNotEmpty()) item { BannerCarousel(home.secondaryBanners) }
    }
}

/** The home list's first row: the screen's title. */
@Composable
fun HomeTopSection() {
    Text("Sesli odalar", style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp))
}

/** A banner row: one banner image a page, moving on every four seconds (CarouselAutoScroll). */
@Composable
fun BannerCarousel(banners: List<BannerDto>) {
    val pager = rememberPagerState { banners.size }
    LaunchedEffect(banners) { CarouselAutoScroll(banners, pager) }
    HorizontalPager(pager, Modifier.fillMaxWidth().height(120.dp).padding(horizontal = 16.dp), pageSpacing = 8.dp, key = { banners[it].id }) { index ->
        RemoteImage(banners[index].imageUrl, Modifier.fillMaxSize().clip(RoundedCornerShape(12.dp)).background(Color(0xFF3F3D56)))
    }
}

/** A room's viewer count, as a small eye label (the moment cards' CallbackWrapper draws it). */
@Composable
fun ViewerCount(count: Int) {
    Text("\uD83D\uDC41 $count", color = Color.White, style = MaterialTheme.typography.labelSmall)
}

/**
 * A leaderboard card: [title] in [accent] (a packed Color), the first three entries (a tap runs
 * [onItemClick] with the entry) and "Tümü", which runs [onMore].
 */
@Composable
fun LeaderboardSection(title: String, items: List<LeaderboardItem>, accent: Long, onMore: () -> Unit, onItemClick: (LeaderboardItem) -> Unit, modifier: Modifier) {
    val color = Color(accent.toULong())
    Column(modifier.clip(RoundedCornerShape(12.dp)).background(color.copy(alpha = 0.12f)).padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
        items.take(3).forEach { entry ->
            Row(Modifier.fillMaxWidth().clickable { onItemClick(entry) }, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                Text("${entry.rank}.", style = MaterialTheme.typography.labelSmall)
                Text(entry.displayName, style = MaterialTheme.typography.labelSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        Text("Tümü ›", color = color, style = MaterialTheme.typography.labelSmall, modifier = Modifier.clickable { onMore() })
    }
}

/** Modifier.width([width] dp) under a name Java bodies can call. */
fun widthDp(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)

/** Modifier.size([size] dp) under a name Java bodies can call. */
fun sizeDp(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
