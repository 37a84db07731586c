package app.earn

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarnSettingsDto

/** Loads the earn settings that the price sheet edits into [selection]. */
@Suppress("UNCHECKED_CAST")
suspend fun loadSelection(app: AppState, selection: MutableState<Any?>, onMessage: (String) -> Unit, onDismiss: () -> Unit) =
    LoadEarnSettings(app, selection as MutableState<EarnSettingsDto?>, onMessage, onDismiss)()

/** Saves one price of the earn settings ([amount] null turns it off) and clears [sending] afterwards. */
@Suppress("UNCHECKED_CAST")
suspend fun sendSelection(
    id: String,
    amount: Int?,
    app: AppState,
    selection: MutableState<Any?>,
    onMessage: (String) -> Unit,
    sending: MutableState<Boolean>,
) = saveEarnSettings(id, amount, app, selection as MutableState<EarnSettingsDto?>, onMessage, sending)
