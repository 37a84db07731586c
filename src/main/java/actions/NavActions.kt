package actions

import androidx.compose.runtime.MutableState
import app.nav.AppNavigator

/**
 * A navigation that also closes what [state] shows (app.room.RoomPanelItem): kind 2, a host of the agency's analysis
 * panel opens that user's profile (its argument the user id); kind 7, the profile sheet's row opens its route.
 */
class NavActions(private val navigator: AppNavigator, private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        state.value = false
        when (kind) {
            2 -> navigator.openUser(target as Long)
            else -> navigator.navigator.navigate(target as String)
        }
    }
}
