package app.room3

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether a room's screen is in the background. BubbleLifecycleCallbacks (kind 1) pauses it when
 * MainActivity stops and calls [onForeground] when it starts again.
 */
class ForegroundHandler {
    val inBackground: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun onForeground() {
        inBackground.value = false
    }

    fun pause() {
        inBackground.value = true
    }
}
