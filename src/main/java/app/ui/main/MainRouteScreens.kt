package app.ui.main

import androidx.compose.runtime.Composable
import app.nav.AppNavigator
import app.ui.ranking.RankingScreen
import com.pelvalin.app.AppState

/**
 * The route screen that the search's ScreenContentLambda restarts as kinds 23 and 24 (two restart lambdas of one
 * screen): the room ranking (route "rooms/ranking"), the one route screen of the graph left after the others were
 * matched (a judgement).
 */
object MainRouteScreens {
    @JvmStatic
    @Composable
    fun RouteScreen(state: AppState, nav: AppNavigator) = RankingScreen(state, nav)
}
