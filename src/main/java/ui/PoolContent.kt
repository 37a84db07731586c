/*
 * Draws the room ranking's pool as one lazy list item: the collected gold in the palette's gold
 * colour, then a smaller muted line with how many rooms win and each winner's gold share.
 */
package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feature.formatGroupedNumber
import app.login.invokeComposable
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.RoomRankPoolDto

/** The room ranking's pool (app.social.LazyListContent): the gold collected, its winners and each one's share. */
class PoolContent(private val kind: Int, private val pool: RoomRankPoolDto) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The body goes through invokeComposable with the passed composer; the item scope and changed
     * flags are not read.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // Both gold amounts use formatGroupedNumber, so the two lines group digits alike.
            Text("Kasa: ${formatGroupedNumber(pool.collectedGold)} altın", color = PaletteTheme.palette.gold)
            // The per-winner share is read from the pool as given, not computed here from the
            // collected gold and the winner count.
            Text(
                "İlk ${pool.winners} oda kazanır · kişi başı ${formatGroupedNumber(pool.perWinnerGold)} altın",
                color = PaletteTheme.palette.muted,
                fontSize = 12.sp,
            )
        }
    }
}
