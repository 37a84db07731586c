package app.cylara.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.admin.RoomRankListContent1
import app.admin.RoomRankUiState
import app.admin.RoomTabsContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import app.agency.HubSectionsContent
import app.ui.screen.InfoBannerContent
import com.pelvalin.app.R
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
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

/** The home's category chips (app.auth.ComposeCallDispatcher kind 26 restarts it): "Tümü" and each category, [selected]'s marked; a tap hands its code on ("" for all). */
@Composable
fun CategoryFilterRow(categories: List<com.pelvalin.app.data.net.CategoryDto>, selected: String, onSelect: (String) -> Unit) {
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        item { FilterChip(selected.isEmpty(), { onSelect("") }, { Text("Tümü") }) }
        items(categories, key = { it.code }) { c -> FilterChip(selected == c.code, { onSelect(c.code) }, { Text(c.nameTr) }) }
    }
}

/** A room of a list as a card at [modifier] (app.auth.ComposeCallDispatcher kind 27 restarts it): the home's room card, [onClick] opening it. */
@Composable
fun RoomCard(room: com.pelvalin.app.data.net.RoomListItem, modifier: Modifier, onClick: () -> Unit) {
    Box(modifier) { FeaturedRoomCard(room, onClick) }
}

/**
 * The main screen's "Canlı" tab, CylaRa's home: CylaRaViewModel's audio rooms with the two banner
 * rows, the square (Maple Town) and TaRZLand cards with their counts (MeydanSync), the races banner,
 * the categories, the followed rooms and the home's ranking row (HomeContent: the rooms' ranking, the league, the
 * weekly host ("Popüler") and gifter ("Refah") leaderboards), drawn by the first commit's list (app.admin.RoomListItems)
 * under the header. A "kategori:" link (category.second with a positive category.first), or a tapped
 * category, reloads the rooms of that category. The showcase's room card (VitrinSquareSync) lays the
 * rooms out in squares ("kare") or long cards. A room opens through the navigator; the header's
 * search icon opens the search route.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoomScreen(appState: AppState, navigator: AppNavigator, category: Pair<Int, String>) {
    val viewModel = viewModel { CylaRaViewModel(appState) }
    val page = remember { mutableIntStateOf(0) }
    LaunchedEffect(category) { CategoryFilterSync(category, viewModel, page) }
    // The home reads its sections again every half minute while it shows (the first commit's PollingRefresh).
    LaunchedEffect(viewModel) { PollingRefresh(viewModel) }
    val squareCount = remember { mutableStateOf<Int?>(null) }
    val landCount = remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(appState) { MeydanSync(appState, squareCount, landCount) }
    val prefs = remember { appState.appContext.getSharedPreferences("anasayfa", Context.MODE_PRIVATE) }
    val square = remember { mutableStateOf(prefs.getBoolean("kare", false)) }
    LaunchedEffect(appState) { VitrinSquareSync(appState, prefs, square) }
    val state = viewModel.state.collectAsState()
    val home = state.value
    val roomState = remember(home) { mutableStateOf(home) }
    Column(Modifier.fillMaxSize()) {
        // The header with the first commit's search icon (RoomComposables.lambda1, "Ara"): EarningsActionRef kind 22 opens "search".
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { HomeTopSection() }
            IconButton(onClick = remember(navigator) { EarningsActionRef(navigator, 22) }, content = composableAs(RoomComposables.lambda1))
        }
        // The first commit's refreshable box: pulled down, SetLoadingAction kind 0 loads the home again; its content is
        // RoomTabsContent, the list of the selected tab ([page]; 0, the home list app.admin.RoomListItems: the banners,
        // the square's and TaRZLand's cards with their counts, the races banner, the categories, and the rooms in
        // squares or long cards around the ranking row and the second banners, then the followed rooms).
        PullToRefreshBox(home.refreshing, remember(viewModel) { SetLoadingAction(viewModel, 0) } as () -> Unit, Modifier.fillMaxSize()) {
            RoomTabsContent(roomState, navigator, appState, viewModel, prefs, page, squareCount, landCount, square)
        }
    }
}

/** A list's stand-in while it loads (ComposeCallWrapper kind 2): a row of grey cards. */
@Composable
fun SkeletonLoader() {
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        repeat(3) { placeholder.SkeletonCard(12, it) }
    }
}

/** The Noka room's seats before its layout is in (ComposeCallWrapper kind 3): two rows of four empty seats. */
@Composable
fun NokaSeatLayout() {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        repeat(2) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                repeat(4) { Box(Modifier.size(48.dp).clip(RoundedCornerShape(50)).background(Color(0x33FFFFFF))) }
            }
        }
    }
}

/**
 * HomeContent's ranking card content: app.admin's RoomRankListContent1 (the top three rooms) over [accent], a packed
 * Color, as the plain block HomeContent wraps in its own composable lambda.
 */
fun rankCardContent(state: State<RoomRankUiState>, accent: Long): (RowScope, Composer, Int) -> Unit = { scope, composer, changed ->
    val content: @Composable () -> Unit = { RoomRankListContent1(state, Color(accent.toULong()))(scope) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** The home cards' gradients: the square's (Maple Town) and TaRZLand's. */
@JvmField
val gradientPalettes: List<List<Color>> = listOf(
    listOf(Color(0xFF1E1B4B), Color(0xFF4338CA), Color(0xFF7C3AED)),
    listOf(Color(0xFF14532D), Color(0xFF16A34A), Color(0xFF65A30D)),
)

/**
 * A home card ([HomeContent]'s ranking card, the square and TaRZLand cards): [title] over a gradient of [colors], edged in
 * [accent] (a packed Color), which also outlines the first commit's hexagons on its right (ShapeDrawer kind 0), an image ([imageRes]) when given, a [subtitle] line and [content] in a row under the title;
 * a tap runs [onClick].
 */
@Composable
fun BadgedContent(
    title: String, colors: List<Color>, accent: Long, onClick: () -> Unit, modifier: Modifier = Modifier, imageRes: Int? = null,
    subtitle: String? = null, content: @Composable RowScope.() -> Unit,
) {
    val shape = RoundedCornerShape(14.dp)
    Column(
        modifier.clip(shape).background(Brush.horizontalGradient(colors)).drawBehind(ShapeDrawer(accent, 0) as DrawScope.() -> Unit)
            .border(1.dp, Color(accent.toULong()), shape).clickable(onClick = onClick).padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        if (imageRes != null) Image(painterResource(imageRes), title, Modifier.fillMaxWidth().height(56.dp), contentScale = ContentScale.Crop)
        if (title.isNotEmpty()) Text(title, color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
        subtitle?.let { Text(it, color = Color.White.copy(alpha = 0.8f), style = MaterialTheme.typography.labelSmall) }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp), content = content)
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
            // An entry's tap is the first commit's LeaderboardItemAction, which hands the entry to onItemClick.
            @Suppress("UNCHECKED_CAST")
            val onEntry = remember(onItemClick, entry) { LeaderboardItemAction(onItemClick, entry, 0) } as () -> Unit
            Row(Modifier.fillMaxWidth().clickable(onClick = onEntry), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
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

/** A page number with a step back and forward (app.admin.DispatchContent kind 4): [onSelect] gets the page stepped to. */
@Composable
fun IndexSelector(selected: Int, onSelect: (Int) -> Unit, modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        androidx.compose.material3.TextButton(onClick = { onSelect(selected - 1) }, enabled = selected > 0) { Text("‹") }
        Text("${selected + 1}")
        androidx.compose.material3.TextButton(onClick = { onSelect(selected + 1) }) { Text("›") }
    }
}
