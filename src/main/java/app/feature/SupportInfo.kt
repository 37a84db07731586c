package app.feature

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.DestekDto

/** Loads the support contact into [state]; a failed request leaves it as it was. */
@Suppress("UNCHECKED_CAST")
suspend fun loadSupportInfo(appState: AppState, state: MutableState<Any?>) =
    SupportFetchCoroutine(appState, state as MutableState<DestekDto?>)()
