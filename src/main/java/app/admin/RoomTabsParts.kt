package app.admin

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cylara.ui.CylaRaUiState
import app.cylara.ui.FeaturedRoomCard
import app.cylara.ui.LeaderboardActionLambda
import app.cylara.ui.LeaderboardSection
import app.cylara.ui.RoomOpenAction
import app.nav.AppNavigator
import com.pelvalin.app.data.net.RoomListItem

/** Written from its caller, RoomTabsContent's tab 2: the rooms one under another, keyed by id; a tap opens the room. */
internal fun LazyListScope.roomCollectionItems(rooms: List<RoomListItem>, navigator: AppNavigator) {
    items(rooms, key = { it.id }) { room -> FeaturedRoomCard(room, RoomOpenAction(navigator, room, 0)) }
}

/** The rooms the user follows, under the home list of RoomTabsContent's tab 0 (the view model's suggestions), each while there are any. */
internal fun LazyListScope.followedRoomItems(roomState: MutableState<CylaRaUiState>, navigator: AppNavigator) {
    val followed = roomState.value.suggestions.orEmpty()
    if (followed.isEmpty()) return
    item { Text("Takip ettiğin odalar", style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(horizontal = 16.dp)) }
    items(followed, key = { "takip-" + it.id }) { room -> FeaturedRoomCard(room, RoomOpenAction(navigator, room, 0)) }
}

/**
 * Written from its caller, RoomTabsContent's other tabs: the home's two leaderboards (the first commit's
 * LeaderboardSection kinds 0 and 1, as HomeContent's ranking row builds them), each while it has entries.
 */
internal fun LazyListScope.roomInfoItems(roomState: MutableState<CylaRaUiState>, navigator: AppNavigator) {
    val onItemClick = LeaderboardActionLambda(navigator, 0)
    if (roomState.value.monthlyLeaderboard.isNotEmpty()) {
        item(key = "populer") { LeaderboardSection(navigator, onItemClick, roomState, 0).invoke(currentComposer, 0) }
    }
    if (roomState.value.genderLeaderboard.isNotEmpty()) {
        item(key = "refah") { LeaderboardSection(navigator, onItemClick, roomState, 1).invoke(currentComposer, 0) }
    }
}

/**
 * The home's tabs over RoomTabsContent's list, as its branches read [selectedTab]: 0 the home list ("Keşfet"), 1 the
 * leaderboards (roomInfoItems, "Sıralama"), 2 the rooms one under another (roomCollectionItems, "Odalar"); a tap selects one.
 */
@Composable
internal fun HomeTabRow(selectedTab: MutableIntState) {
    Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        listOf("Keşfet", "Sıralama", "Odalar").forEachIndexed { index, label ->
            FilterChip(selectedTab.intValue == index, { selectedTab.intValue = index }, { Text(label) })
        }
    }
}
