package app.ui.ranking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.TopBar
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.rooms.RoomRankButton
import com.pelvalin.app.AppState

/** The room ranking (route "rooms/ranking"); a row opens the room. */
@Composable
fun RankingScreen(state: AppState, nav: AppNavigator) {
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Oda sıralaması", nav::goBack)
        RoomRankButton(state, nav::openRoom)
    }
}
