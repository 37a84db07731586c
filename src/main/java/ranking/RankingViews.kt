package ranking

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cylara.ui.LeaderboardSection
import app.login.invokeComposable
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.LeaderboardItem

/** A leaderboard's state as app.room.RoomPanelItem kind 17 reads it: its [entries] and my place ([myRank], null when unranked). */
data class RankingState(val entries: List<LeaderboardItem>, val myRank: Int?)

/** The leaderboard's top row (app.room.RoomPanelItem kind 17). */
object RankingViews {
    /** The first of [top] under [title], a tap handing the entry to [onClick], and my place under them when I have one. */
    @JvmStatic
    fun TopList(top: List<LeaderboardItem>, title: String, myRank: Int?, onClick: (Any?) -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            Column {
                LeaderboardSection(title, top, PaletteTheme.accent.value.toLong(), {}, onClick, Modifier)
                if (myRank != null) Text("S\u0131ran: #$myRank", color = PaletteTheme.palette.muted)
            }
        }
}
