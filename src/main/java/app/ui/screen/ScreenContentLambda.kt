package app.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.invokeComposable
import app.palette.PaletteTheme
import app.social.ProfileViewModel
import app.social.RefreshCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * A lazy list's one-off item after [items] (LambdaDispatcher's lists), by [kind]: 1 is the followers list's next page,
 * asked for (RefreshCoroutine, from the pending cursor of the [extra] ProfileViewModel) once the row shows, with a
 * spinner; 18 is the grid's closing line, [extra]'s text, while the list is empty.
 */
class ScreenContentLambda(private val items: List<*>, private val kind: Int, private val extra: Any?) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = invokeComposable(composer) {
        when (kind) {
            1 -> {
                LaunchedEffect(items.size, block = RefreshCoroutine(extra as ProfileViewModel, null) as suspend CoroutineScope.() -> Unit)
                Box(Modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
            else -> if (items.isEmpty()) Text(extra as String, Modifier.padding(16.dp), color = PaletteTheme.palette.mutedText)
        }
    }
}
