package app.navigation

import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.cylara.ui.BadgedContent
import app.nav.AppNavigator

/**
 * The second card of the home's ranking row (HomeContent kind 1), after the rooms' ranking: a card edged in [accent]
 * (a packed Color) that opens the league through [navigator], as wide as the row's leaderboards. Its body is not in the
 * first commit; the league is the one ranking the row does not show otherwise.
 */
class RoomNavigationAction(private val accent: Long, private val navigator: AppNavigator) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            BadgedContent("🏅 Lig", leagueColors, accent, navigator::openLig, Modifier.width(112.dp)) {
                Text("Haftalık lig", color = Color.White, style = MaterialTheme.typography.labelSmall)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    private companion object {
        val leagueColors = listOf(Color(0xFF7C2D12), Color(0xFFC2410C), Color(0xFFF59E0B))
    }
}
