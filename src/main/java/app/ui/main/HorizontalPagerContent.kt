/*
 * Renders one page of the main horizontal pager and picks the screen by page index: 0 is home, 1
 * is the room screen, 2 is moments, 3 is the chat list, and any other index is the profile screen.
 * The shared name, index and number states are passed down so the home screen can navigate and the
 * room screen can see the current index and name.
 */
package app.ui.main

import com.pelvalin.app.AppState
import app.nav.AppNavigator

import androidx.compose.foundation.layout.Box
import app.cylara.ui.RoomScreen
import app.family.momentsScreen
import app.feed.HomeScreens.HomeScreen
import app.moments.ui.AppUtils
import app.navigation.NavDispatchLambda
import messenger.ChatListScreen
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun PagerScope.HorizontalPagerContent(
    page: Int,
    viewModel: AppState,
    pageAction: AppNavigator,
    pageNameState: MutableState<String>,
    pageIndexState: MutableIntState,
    pageNumberState: MutableIntState,
    onPageSelected: (Int) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        when (page) {
            0 -> {
                // The lambda is rebuilt only when one of the three states changes, so
                // recompositions reuse the same instance.
                val onNavigate = remember(pageNameState, pageIndexState, pageNumberState) {
                    NavDispatchLambda(pageNameState, pageIndexState, pageNumberState, 1)
                }
                // The cast lets the lambda be passed where HomeScreen expects an (Any?) -> Unit.
                @Suppress("UNCHECKED_CAST")
                HomeScreen(viewModel, pageAction, onNavigate as (Any?) -> Unit, onPageSelected)
            }
            // Both states are read here, so this page recomposes when either of them changes.
            1 -> RoomScreen(viewModel, pageAction, Pair(pageIndexState.intValue, pageNameState.value))
            2 -> momentsScreen(viewModel, pageAction)
            3 -> ChatListScreen(viewModel, pageAction)
            else -> AppUtils.ProfileScreen(viewModel, pageAction, currentComposer, 0)
        }
    }
}
