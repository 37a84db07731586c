/*
 * Shows one ranked room as a single row: its place, its title and its diamond total, with the
 * title taking whatever width the other two leave.
 */
@file:JvmName("RankingUiKt")
@file:JvmMultifileClass
package app.ui.ranking

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feature.formatGroupedNumber
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.RoomRankFocusDto

/** The room in focus on the room ranking (app.auth.ComposeDtoLambda kind 14): its place, title and diamonds. */
@Composable
fun FocusRoomCard(room: RoomRankFocusDto) {
    Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null rank shows a dash; rank 3 shows as #3.
        Text(room.rank?.let { "#$it" } ?: "—", color = PaletteTheme.accent, fontWeight = FontWeight.Bold)
        // Weight 1 lets the title fill the middle, and the single-line limit keeps a long title
        // from pushing the diamonds off the row.
        Text(room.title, Modifier.weight(1f).padding(horizontal = 8.dp), color = PaletteTheme.palette.text, maxLines = 1)
        Text("💎 " + formatGroupedNumber(room.diamonds), color = PaletteTheme.palette.text)
    }
}
