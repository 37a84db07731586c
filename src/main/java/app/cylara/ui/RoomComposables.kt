package app.cylara.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.RoomListItem
import com.pelvalin.app.data.net.executeRequest

/**
 * The main screen's "Canlı" tab: the rooms of the chosen category (category.second, its name;
 * empty means all), loaded through LuckyApi.rooms and reloaded when the category changes. A room
 * opens through the navigator.
 */
@Composable
fun RoomScreen(appState: AppState, navigator: AppNavigator, category: Pair<Int, String>) {
    val rooms = remember { mutableStateOf<List<RoomListItem>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(category) {
        rooms.value = null
        executeRequest { appState.api.rooms(category.second.ifBlank { null }, 40, null) }
            .onSuccess { rooms.value = it.items; error.value = null }
            .onFailure { rooms.value = emptyList(); error.value = it.message }
    }
    Column(Modifier.fillMaxSize()) {
        val list = rooms.value
        when {
            list == null -> CircularProgressIndicator(Modifier.padding(16.dp))
            list.isEmpty() -> Text(error.value ?: "Şu an açık oda yok", color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(16.dp))
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(list.orEmpty(), key = { it.id }) { room ->
                ListItem(
                    headlineContent = { Text(room.title) },
                    supportingContent = { Text("${room.ownerName} · ${room.viewerCount}") },
                    modifier = Modifier.clickable { navigator.openRoom(room.id) },
                )
            }
        }
    }
}
