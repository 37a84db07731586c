package app.events

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The main-screen tab another part of the app asks to switch to; null when there is no request. */
object TabRequests {
    val requestedTab: MutableState<Int?> = mutableStateOf(null)
}
