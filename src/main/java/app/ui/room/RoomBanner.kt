package app.ui.room

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.login.invokeComposable
import app.palette.PaletteTheme
import com.pelvalin.app.AppState

/**
 * The content of the first commit's ScreenContent side panel (its last kind, drawn at 0.58 of the density): the
 * [state]'s text. Nothing tells more of what [kind] 25 showed.
 */
class RoomBanner(private val app: AppState, private val kind: Int, private val state: MutableState<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        Text(state.value?.toString().orEmpty(), color = PaletteTheme.palette.textColor)
    }
}
