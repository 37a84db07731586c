package app.room3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The room's title row of the first commit's RoomPkEndedWrapper kind 5 (the room screen's header): the room's title (its
 * owner's name when blank) over its viewers, "Yenile" while [canRefresh] ([onRefresh] loads the room again:
 * DialogDismissAction 6), then [trailing].
 */
@Composable
fun RoomPanel(state: RoomUiState, onRefresh: () -> Unit, modifier: Modifier, canRefresh: Boolean, trailing: @Composable RowScope.() -> Unit) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(state.room?.title?.ifBlank { state.room.ownerName } ?: "Oda", style = MaterialTheme.typography.titleMedium)
            Text("${state.viewers} izleyici", style = MaterialTheme.typography.bodySmall)
        }
        if (canRefresh) TextButton(onRefresh) { Text("Yenile") }
        trailing()
    }
}
