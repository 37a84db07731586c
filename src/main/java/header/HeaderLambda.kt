/*
 * A lazy list's title row, built as a function object that runs its composable body through
 * invokeComposable with the composer it is handed.
 */
package header

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.invokeComposable
import com.pelvalin.app.AppState

/** A list's title row as app.admin.RoomStateHandler's analysis adds it: kind 1, the analysis' title. */
class HeaderLambda(private val kind: Int, private val appState: AppState) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        // The heading text and style are fixed for every call, with 16 dp of padding on the sides
        // only.
        Text("📊 Analiz", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleLarge)
    }
}
