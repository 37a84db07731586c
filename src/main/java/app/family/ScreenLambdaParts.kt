package app.family

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.login.composableAs

// ScreenLambda's pieces, written from its calls.

/**
 * A field of ScreenLambda writing to [state]: kind 22 the birth date (as PatternTextField lays it out), kind 27 the
 * daily status, at most 35 characters as its counter shows.
 */
class StateUpdate(private val kind: Int, private val state: MutableState<*>) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: String) {
        val field = state as MutableState<String>
        field.value = if (kind == 27 && value.codePointCount(0, value.length) > 35) {
            value.substring(0, value.offsetByCodePoints(0, 35))
        } else {
            value
        }
    }
}

/** The label of ScreenLambda kind 0's button, which closes its dialog (StateAction). */
object FamilyDialogContent {
    @JvmField val buttonText: @Composable RowScope.() -> Unit = { Text("Vazgeç") }
}

/** The label of ScreenLambda kind 3's button, which closes its sheet (StateAction): the first commit's "Kapat" (TextStyleDefaults, DialogButtonContent 7). */
object FamilySheetContent {
    @JvmField val buttonText: @Composable RowScope.() -> Unit = composableAs(TextStyleDefaults.`closeButtonLambda$delegate`)
}
