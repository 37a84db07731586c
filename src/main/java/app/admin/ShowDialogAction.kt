package app.admin

import androidx.compose.runtime.MutableState

/** Opens a dialog: [shown] becomes true (DropdownAndItemLambda kinds 24, the host invite, and 25, the agency settings). */
class ShowDialogAction(val kind: Int, val shown: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        shown.value = true
    }
}
