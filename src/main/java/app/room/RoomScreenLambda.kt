package app.room

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.login.invokeComposable
import app.nav.AppNavigator
import app.palette.PaletteTheme
import com.pelvalin.app.AppState

/**
 * The content of the first commit's room side panel (RoomPkEndedWrapper kind 4, drawn at 0.78 of the density): the
 * [state]'s text, as RoomBanner draws ScreenContent's. Nothing tells more of what it showed.
 */
class RoomScreenLambda(private val state: MutableState<*>, private val app: AppState, private val navigator: AppNavigator) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        Text(state.value?.toString().orEmpty(), color = PaletteTheme.palette.textColor)
    }
}
