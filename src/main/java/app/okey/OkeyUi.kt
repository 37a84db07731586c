package app.okey

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The okey screens' shared values that the room's and the admin's Java lambdas read. */
object OkeyUi {
    /** No changed flags. */
    @JvmField
    val NO_FLAGS = 0

    /** Read by the room's Java toggles (`ToggleStateAction`) only to initialise this object. */
    @JvmField
    val defaultSize = 0

    /** A text button of the okey screens (TextColorLambda kind 1): [text] in [modifier], [onClick] while [enabled]. */
    @JvmStatic
    @Composable
    fun ShowButton(text: String, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) {
        TextButton(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
    }
}
