package menus

import androidx.compose.runtime.MutableState

/**
 * A drop-down item's click (app.admin.DropdownAndItemLambda kind 0): [route] becomes [selected]'s value and the menu
 * ([open]) closes; [kind] is R8's lambda kind, 18 the one its callers build.
 */
class MenuSelectAction(val route: Any?, val selected: MutableState<Any?>, val open: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        selected.value = route
        open.value = false
    }
}
