package handlers

import androidx.compose.runtime.MutableState

/**
 * "Akış ekle" (app.admin.DropdownAndItemLambda's last kind): the form opens ([form] true) for a new entry, nothing
 * [selected]; [kind] is R8's lambda kind, 14 the one its callers build.
 */
class AddFeedAction(val selected: MutableState<Any?>, val form: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        selected.value = null
        form.value = true
    }
}
