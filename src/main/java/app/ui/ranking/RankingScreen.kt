package app.ui.ranking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.admin.LazyListBuilder
import app.components.TopBar
import app.family.OdaLevelLoader
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.rooms.RoomRankButton
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.OdaLevelSatiri

/**
 * The room ranking (route "rooms/ranking"); a row opens the room. Under it the rooms by level: the first commit's
 * OdaLevelLoader fills the list LazyListBuilder kind 5 lays out (loading, "no room has a level yet", the rows of
 * AdminListItemContent kind 14), whose row opens its room.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RankingScreen(state: AppState, nav: AppNavigator) {
    val levels = remember { mutableStateOf<List<OdaLevelSatiri>?>(null) }
    LaunchedEffect(state) { OdaLevelLoader(state, levels as MutableState<List<OdaLevelSatiri>>).load() }
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Oda sıralaması", nav::goBack)
        RoomRankButton(state, nav::openRoom, Modifier.weight(1f))
        LazyColumn(Modifier.weight(1f)) { LazyListBuilder(levels as MutableState<Any?>, { id -> nav.openRoom(id as Long) }, 5)(this) }
    }
}
