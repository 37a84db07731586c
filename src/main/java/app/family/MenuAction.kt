package app.family

import androidx.compose.runtime.MutableState

/**
 * A moment menu's entry (MomentMenuContent; kinds 11 own "Sil", 12 staff's "Sil", 13 "Kişiyi banla"): closes the menu
 * ([menu] false) and opens the entry's confirmation ([target] true).
 */
class MenuAction(private val menu: MutableState<Boolean>, private val target: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        menu.value = false
        target.value = true
    }
}
