package app.routing

import androidx.compose.runtime.MutableIntState
import app.assistant.AssistantTab
import app.nav.AppNavigator
import app.ui.main.MenuNavigationCoroutine
import com.pelvalin.app.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * MainScreen's navigate callback: a tab chosen from the assistant menu is handled by
 * MenuNavigationCoroutine in the screen's scope.
 */
class RouteHandler(
    private val openMyRoom: Function0<*>,
    private val scope: CoroutineScope,
    private val selectedTab: MutableIntState,
    private val navigator: AppNavigator,
    private val appState: AppState,
) : (AssistantTab) -> Unit {
    override fun invoke(tab: AssistantTab) {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = MenuNavigationCoroutine(tab, openMyRoom, navigator, appState, selectedTab, null) as suspend CoroutineScope.() -> Unit)
    }
}
