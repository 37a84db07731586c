package messenger

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** App-wide messenger state: a conversation waiting to be opened switches the main screen to the messages tab. */
object MessengerState {
    @JvmField
    val pendingOpen: MutableState<Int?> = mutableStateOf(null)
}
