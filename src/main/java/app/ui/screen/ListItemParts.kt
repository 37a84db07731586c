package app.ui.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import app.room3.RoomUiState
import com.pelvalin.app.data.net.BlockedItem
import com.pelvalin.app.data.net.RoomListItem
import kotlinx.coroutines.launch

/** A blocked user's row action: lifts the block; the row leaves the list once the server agrees. */
@Composable
internal fun UnblockButton(viewModel: AppViewModel, item: BlockedItem) {
    TextButton({ viewModel.viewModelScope.launch { removeBlockedUser(viewModel, item.userId) } }) { Text("Engeli kaldır") }
}

/** A room row's action: opens the room, except the room the user is in. */
@Composable
internal fun RoomRowActions(onOpen: (RoomListItem) -> Unit, room: RoomListItem, uiState: RoomUiState) {
    if (uiState.room?.id != room.id) {
        TextButton({ onOpen(room) }) { Text("Aç") }
    }
}

/** Draws a navigation entry's destination, as the nav host does: the content its composable() route registered. */
@Composable
internal fun DestinationContent(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    NavDestinations.content(entry.destination as ComposeNavigator.Destination).invoke(scope, entry, currentComposer, 0)
}
