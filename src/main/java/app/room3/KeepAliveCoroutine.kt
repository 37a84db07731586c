package app.room3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Calls [startSeatWatch] once per minute while the keep-alive setting is on. */
fun RoomViewModel.runAfkKeepAliveLoop() {
    viewModelScope.launch {
        while (isActive) {
            // Waits before each check, so the first call comes a minute after start.
            delay(60_000L)
            // The setting is read on every tick, so turning it off stops calls without restarting
            // the loop.
            if (appContainer.settings.keepAlive.state.value) {
                startSeatWatch(1)
            }
        }
    }
}
