package app.admin

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelvalin.app.AppState
import app.nav.AppNavigator
import app.cylara.ui.CylaRaUiState
import app.cylara.ui.CylaRaViewModel

// CylaRa's room tabs, which R8 had put in AdminKycScreen.kt beside the KYC sheet; moved here as they are.

/** Yenilemeli kutunun içeriği: seçili sekmeye göre liste. */
@Composable
internal fun RoomTabsContent(
    roomState: MutableState<CylaRaUiState>,
    navigator: AppNavigator,
    appState: AppState,
    viewModel: CylaRaViewModel,
    prefs: SharedPreferences,
    selectedTab: MutableIntState,
    sheetState: MutableState<*>,
    dialogState: MutableState<*>,
    menuState: MutableState<*>,
) {
    // The tab row above the list sets [selectedTab] (written: the first commit hands the tab in as a state and draws no row).
    Column(Modifier.fillMaxSize()) {
        HomeTabRow(selectedTab)
        Box(Modifier.weight(1f)) {
            // Tabs 0 and 2 have their own lists. Every other index, including 1, shows roomInfoItems.
            if (selectedTab.intValue == 0) {
                // The banners come with the feed, above the list's first row, which the list would keep in view: it goes
                // back up to show them.
                val homeList = rememberLazyListState()
                LaunchedEffect(roomState.value.banners.isNotEmpty()) { homeList.scrollToItem(0) }
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = homeList,
                    contentPadding = PaddingValues(top = 4.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    roomListItems(roomState, navigator, appState, sheetState as MutableState<Any?>, dialogState as MutableState<Any?>, viewModel, prefs, menuState as MutableState<Boolean>)
                    followedRoomItems(roomState, navigator)
                }
            } else if (selectedTab.intValue == 2) {
                // Reading roomState.value here recomposes this tab whenever the rooms change.
                val rooms = roomState.value.rooms
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(top = 4.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    roomCollectionItems(rooms, navigator)
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    roomInfoItems(roomState, navigator)
                }
            }
        }
    }
}

