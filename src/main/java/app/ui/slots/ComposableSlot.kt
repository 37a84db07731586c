package app.ui.slots

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import app.ui.main.MainNavScreens

/**
 * MainScreen's bottom-bar slot (kind 12): the bottom navigation for the selected tab and the
 * unread count; a tab click selects that tab, the centre button runs onHome.
 */
class ComposableSlot(
    private val tabState: MutableIntState,
    private val onHome: Function0<*>,
    private val unread: State<*>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        @Suppress("UNCHECKED_CAST")
        MainNavScreens.BottomNavSurface(tabState.intValue, (unread.value as Int?) ?: 0, { MainNavScreens.setSelectedTab(tabState, it) },
            onHome as () -> Unit, composer, 0)
    }
}
