/*
 * Builds two Compose sections from the values held by the constructor: a row of up to two
 * navigation cards for a league, and a two-slot reward row. The untyped item and extra are cast
 * separately in each member, so each member expects different runtime types for them. countState
 * controls whether the first card shows, feeds its banner, and is also handed to the reward card.
 */
package app.family

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pelvalin.app.AppState
import com.pelvalin.app.R
import app.cylara.ui.BadgedContent
import app.cylara.ui.NavigationAction
import com.pelvalin.app.data.net.LigBenDto
import com.pelvalin.app.data.net.LigDto
import app.nav.AppNavigator
import app.ui.screen.InfoBannerContent
import app.ui.screen.ScreenComposables

class LeagueListContent(
    private val onOpen: AppNavigator,
    private val item: Any,
    private val leagueId: Long,
    private val countState: MutableState<Int?>,
    private val extra: Any
) {
    @Composable
    fun LazyItemScope.LeagueItem() {
        // This throws ClassCastException unless item is an AppState, whereas RewardSection needs
        // item to be a LigDto instead.
        val state = item as AppState
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), 
            horizontalArrangement = Arrangement.spacedBy(8.dp), 
            verticalAlignment = Alignment.CenterVertically) {
            // Reading countState here makes the row recompose when it changes. While it is null
            // only the second card is drawn, and its weight of 1 lets it take the full width; with
            // both cards present each gets half.
            val value = countState.value
            if (value != null) {
                val list = listOf(Color(0xFF1E1B4B), Color(0xFF4338CA), Color(0xFF7C3AED))
                // This is keyed on state and onOpen, so the action is rebuilt only when one of
                // them changes. The two cards' actions differ only by the trailing index, 0 here
                // and 1 below.
                val handler = remember(state, onOpen) { NavigationAction(state, onOpen, 0) }
                BadgedContent("⛲ Maple Town", list, leagueId, handler as () -> Unit, Modifier.weight(1f, true), R.drawable.tt_meydan) { 
                    InfoBannerContent(27, countState as MutableState<Any?>)(this) 
                }
            }
            val list = listOf(Color(0xFF14532D), Color(0xFF16A34A), Color(0xFF65A30D))
            val handler = remember(state, onOpen) { NavigationAction(state, onOpen, 1) }
            // The card's title is its image; the placeholder art gets the word beneath it.
            BadgedContent("", list, leagueId, handler as () -> Unit, Modifier.weight(1f, true), R.drawable.tl_kart, "🌳 TaRZLand") { 
                InfoBannerContent(28, extra as MutableState<Any?>)(this) 
            }
        }
    }

    @Composable
    fun ColumnScope.RewardSection() {
        // Both casts throw ClassCastException unless this instance was built with a LigDto item
        // and a LigBenDto extra.
        val ligDto = item as LigDto
        val ligBenDto = extra as LigBenDto
        // The reward card fills the first slot and the screen content the second.
        showTwoSlotRow(
            { LeagueRewardCard(ligDto, leagueId, ligBenDto, countState) },
            { ScreenComposables(ligDto, 23, onOpen) }
        )
    }
}
