/*
 * Builds one row of the moments ranking: the rank in the palette's gold, an avatar, a text column
 * with the name and the moment's counts, and then the caller's trailing content.
 */
package app.moments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.MomentRankItem

/**
 * One row of the moments ranking (`app.admin.ListItemContent2` kind 1): rank, avatar, name and the moment's likes,
 * comments and shares, [trailing] on the right; a tap hands the item to [onClick].
 */
@Composable
fun MomentRankRow(item: MomentRankItem, onClick: (Any?) -> Unit, trailing: @Composable () -> Unit) {
    // Because clickable comes before padding in the chain, the padded area also takes taps, and a
    // tap passes the same item back.
    Row(Modifier.fillMaxWidth().clickable { onClick(item) }.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("#${item.rank}", color = PaletteTheme.palette.gold, fontSize = 14.sp)
        Spacer(Modifier.width(8.dp))
        app.feature.UserAvatar(item.avatarUrl, item.displayName, 38f)
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives the text column all width left after the fixed parts, so trailing stays
        // at the right end while a long name is cut to one line.
        Column(Modifier.weight(1f)) {
            Text(item.displayName, color = PaletteTheme.palette.text, maxLines = 1)
            Text("❤ ${item.likes} · 💬 ${item.comments} · ↗ ${item.shares}", color = PaletteTheme.palette.muted, fontSize = 12.sp)
        }
        trailing()
    }
}
