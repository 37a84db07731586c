package app.assistant

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Places the assistant can send the user to; the main screen's menu navigation picks the tab or route for each. */
enum class AssistantTab {
    CANLI, DURUMLAR, MESAJLAR, BEN, ODAM, MAGAZA, CUZDAN, ELMAS, GOREVLER, TARZLAND, YARISLAR, KARAKTER, AYARLAR, OZEL_ID, DESTEK,
}

/** App-wide assistant state read by the main screen and the room menu. */
object AssistantState {
    /** Whether the user hid the assistant; null until set in this run (the saved preference decides). */
    @JvmField
    val hidden: MutableState<Boolean?> = mutableStateOf(null)

    /** A place the assistant asked to open, cleared once the main screen has acted on it. */
    @JvmField
    val pendingTab: MutableState<AssistantTab?> = mutableStateOf(null)
}
