package app.state

import androidx.compose.runtime.mutableIntStateOf
import com.pelvalin.app.AppState

/**
 * MainScreen's saveable tab state (kind 3): starts on the tab last shown, which
 * TabSelectionCoroutine keeps in appState.retryCount.
 */
class InitialTabFactory(private val appState: AppState, private val kind: Int) : () -> Any {
    override fun invoke(): Any = mutableIntStateOf(appState.retryCount)
}
