package app.ui.rows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.pelvalin.app.AppState

/** Draws the `(AppState)` screen of [kind] through the first commit's restart lambda [DispatchInvoker], as its restart does. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DispatchedScreen(app: AppState, kind: Int) = (DispatchInvoker(app, 0, kind) as (Composer, Int) -> Unit)(currentComposer, 0)
