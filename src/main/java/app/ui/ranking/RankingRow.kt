@file:JvmName("RankingUiKt")
@file:JvmMultifileClass

package app.ui.ranking

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.pelvalin.app.data.net.RoomRankItemDto

/** A room's place in the room ranking (SwitchFunction2 kind 29): rank, cover, title, owner and diamonds; a tap hands the row to [onClick]. */
@Composable
fun RankingRow(item: RoomRankItemDto, onClick: (RoomRankItemDto) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onClick(item) }.padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text("${item.rank}", fontWeight = FontWeight.Bold, color = PaletteTheme.colors().textPrimary)
        RankAvatar(item, 44f)
        Column(Modifier.weight(1f)) {
            Text(item.title, color = PaletteTheme.colors().textPrimary, maxLines = 1)
            Text(item.ownerName, color = PaletteTheme.colors().textMuted, maxLines = 1)
        }
        Text("💎" + formatGroupedNumber(item.diamonds), color = PaletteTheme.colors().gold)
    }
}

/**
 * The ranking's first three on a podium (app.room.ComposeActionDispatcher kind 10): second, first and third side by side,
 * the first larger; their diamonds while [showDiamonds]; a tap hands the room to [onClick].
 */
@Composable
fun Podium(items: List<RoomRankItemDto>, showDiamonds: Boolean, onClick: (RoomRankItemDto) -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Bottom) {
        listOf(1, 0, 2).mapNotNull { items.getOrNull(it) }.forEach { item ->
            Column(Modifier.clickable { onClick(item) }, horizontalAlignment = Alignment.CenterHorizontally) {
                RankAvatar(item, if (item.rank == 1) 64f else 48f)
                Text("${item.rank}. ${item.title}", color = PaletteTheme.colors().textPrimary, maxLines = 1)
                if (showDiamonds) Text("💎" + formatGroupedNumber(item.diamonds), color = PaletteTheme.colors().gold)
            }
        }
    }
}
