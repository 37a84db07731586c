package app.rooms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// The room password dialog's pieces that app.family.ScreenLambda (kinds 8 to 11) calls, written from its calls.

/** The labels of the room password dialog: the field's and its three buttons'. */
object RoomDialogContent {
    @JvmField val passwordLabel: @Composable () -> Unit = { Text("Oda şifresi") }
    @JvmField val buttonText: @Composable RowScope.() -> Unit = { Text("Gir") }
    @JvmField val secondaryButtonText: @Composable RowScope.() -> Unit = { Text("Vazgeç") }
    @JvmField val tertiaryButtonText: @Composable RowScope.() -> Unit = { Text("Kapat") }
}

/** The password field's writer (kind 6): the typed text goes into [state]. */
class RoomStateUpdate(private val kind: Int, private val state: MutableState<*>) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: String) {
        (state as MutableState<String>).value = value
    }
}

/** A button of the dialog (kinds 19, 20, 25): it closes the dialog that [state] shows, a flag going false, else null. */
class RoomStateAction(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = if (state.value is Boolean) false else null
    }
}
