package app.auth

import androidx.compose.runtime.MutableState
import app.admin.AnalizState
import com.pelvalin.app.data.net.AnalizKisi

/**
 * A text field's change handler, chosen by [kind] (R8 merged the app's small handlers into one
 * class): 29 keeps at most three digits, for a level.
 */
class FieldUpdater(private val kind: Int, private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            29 -> if (value.length <= 3 && value.all { it.isDigit() }) state.value = value
            else -> state.value = value
        }
    }
}

/**
 * R8's kind 12 of the same group, which RoomStateHandler's analysis hands its list as the item key: a person of the
 * list that [state]'s tab chooses (AnalizKisi), keyed by the tab and the user.
 */
fun FieldUpdater(kind: Int, state: MutableState<AnalizState>): (Any?) -> Any? = { "${state.value.liste}-${(it as AnalizKisi).userId}" }
