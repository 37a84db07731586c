package app.room

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.room3.RoomViewModel
import app.login.composableAs
import app.telratra.RocketContentLambda
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.launch

/**
 * The room's rocket and dice: the rocket's level (RoomViewModel.rocketState, which FetchRocketState and the poller fill)
 * opens its panel; "Zar at" rolls a die for the room, whose value every viewer's chat shows (the socket's "room.dice").
 */
@Composable
fun RoomRocketAndDice(viewModel: RoomViewModel) {
    val rocket by viewModel.rocketState.collectAsState()
    var open by remember { mutableStateOf(false) }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = { open = !open }) { Text("🚀 Lv${rocket?.levelDone ?: 0}/${rocket?.maxLevel ?: 6}") }
        TextButton(onClick = { viewModel.viewModelScope.launch { ApiErrors.executeRequest { viewModel.appContainer.api.rollDice(viewModel.roomId) } } }) {
            Text("🎲 Zar at")
        }
    }
    // The panel is the first commit's RocketContentLambda kind 19.
    if (open) composableAs<@Composable () -> Unit>(remember(rocket) { RocketContentLambda(19, rocket) })()
}
