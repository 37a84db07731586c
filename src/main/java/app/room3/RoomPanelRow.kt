package app.room3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.palette.PaletteTheme

/**
 * The room's title row of the first commit's RoomPkEndedWrapper kind 5: the room's title, "Yenile" while [canRefresh]
 * ([onRefresh] loads the room again: DialogDismissAction 6), then [trailing].
 */
@Composable
fun RoomPanel(state: RoomUiState, onRefresh: () -> Unit, modifier: Modifier, canRefresh: Boolean, trailing: @Composable RowScope.() -> Unit) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(state.room?.title.orEmpty(), Modifier.weight(1f), color = PaletteTheme.palette.text)
        if (canRefresh) TextButton(onRefresh) { Text("Yenile") }
        trailing()
    }
}
