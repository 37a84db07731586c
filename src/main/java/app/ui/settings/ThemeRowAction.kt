package app.ui.settings

import androidx.compose.runtime.MutableState

/**
 * The settings' "Tema ve dil seç" click: raises the flag in [state] that shows the theme and
 * language picker. [kind] is the caller's index in its lambda group.
 */
class ThemeRowAction(val kind: Int, val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
