package app.room

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import kotlin.math.roundToInt

/**
 * Mode 0: when [isUser] is set, passes the rounded bounds value of the positioned layout
 * to the callback held in [output].
 * Other modes: filters the typed text into [output]; with [isUser] set it keeps upper-case
 * letters, digits and spaces (at most 42 chars), otherwise digits, '+' and spaces (at most 20).
 */
class TextSanitizer(
    val isUser: Boolean,
    val output: MutableState<Any?>,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val item = value as LayoutCoordinates
                if (isUser) {
                    @Suppress("UNCHECKED_CAST")
                    val callback = output.value as (Int) -> Unit
                    val settingsItem = item.findRootCoordinates()
                    val renderedName = settingsItem.localBoundingBoxOf(item, true).bottom
                    callback(renderedName.roundToInt())
                }
            }
            else -> {
                val text = value as String
                val newValue = if (isUser) {
                    // Upper-casing before filtering keeps lower-case input, so "ab-1" becomes
                    // "AB1". Letters outside A-Z are dropped.
                    text.uppercase()
                        .filter { it in 'A'..'Z' || it in '0'..'9' || it == ' ' }
                        .take(42)
                } else {
                    // The limit counts only kept characters, so "+90 (555)" gives "+90 555".
                    // isDigit also accepts non-ASCII digits.
                    text.filter { it.isDigit() || it == '+' || it == ' ' }
                        .take(20)
                }
                output.value = newValue
            }
        }
        return Unit
    }
}
