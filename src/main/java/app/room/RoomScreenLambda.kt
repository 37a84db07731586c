package app.room

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.login.invokeComposable
import app.nav.AppNavigator
import app.room3.ActionSheetContent
import com.pelvalin.app.AppState

/**
 * The content of the first commit's landscape action sheet panel (RoomPkEndedWrapper kind 4, drawn at 0.78 of the
 * density): the sheet's rows ([ActionSheetContent] for [app] and [navigator]), their laid-out height kept in [state].
 */
class RoomScreenLambda(private val state: MutableState<*>, private val app: AppState, private val navigator: AppNavigator) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        ActionSheetContent(app, navigator, density = LocalDensity.current, sheetHeightDp = state as MutableState<Dp?>)
    }
}
