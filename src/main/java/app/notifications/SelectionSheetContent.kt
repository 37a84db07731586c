package app.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.rows.ScreenContentLambda
import com.pelvalin.app.AppState
import kotlinx.coroutines.CoroutineScope

/**
 * The price sheet of the profile menu's "Mesajdan kazan": the first commit's earning sheet (ScreenContentLambda
 * kind 5) over the earn settings in [selection], its saves flagged in [sending]; a save keeps what the server answers
 * in [selection]; [onMessage] tells a refused save, as it tells the load's failure (loadSelection's).
 */
@Composable
fun SelectionSheetContent(
    scope: CoroutineScope,
    app: AppState,
    onMessage: (String) -> Unit,
    selection: MutableState<Any?>,
    sending: MutableState<Boolean>,
) {
    remember(scope, app, onMessage) { ScreenContentLambda(scope, app, onMessage, selection, sending) }(null)
}
