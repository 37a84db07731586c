package podium

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feature.formatGroupedNumber
import app.login.invokeComposable
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.RoomRankItemDto
import com.pelvalin.app.data.net.RoomRankingResponse

/** The room ranking's first three side by side (app.social.LazyListContent): rank, room and diamonds; a tap goes to [onClick]. */
class PodiumContent(
    private val podium: List<*>,
    private val response: RoomRankingResponse,
    private val onClick: (Any?) -> Unit,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            for (item in podium) {
                val room = item as RoomRankItemDto
                Column(Modifier.weight(1f).clickable { onClick(room) }, horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("${room.rank}.", color = PaletteTheme.palette.gold)
                    Text(room.title, color = PaletteTheme.palette.text, maxLines = 1)
                    Text("${formatGroupedNumber(room.diamonds)} 💎", color = PaletteTheme.palette.muted, fontSize = 12.sp)
                }
            }
        }
    }
}
