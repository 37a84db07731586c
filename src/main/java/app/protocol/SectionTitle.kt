/*
 * A full-width, single-line outlined text field with a label, styled by the app's outlined field
 * colours.
 */
package app.protocol

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.outlinedFieldColors

/** One labelled single-line settings field; each edit goes to [onValueChange]. */
@Composable
fun SectionTitle(onValueChange: (String) -> Unit, label: String, value: String) {
    // The field keeps no text of its own. It shows value and reports each edit to onValueChange,
    // so the caller must store the new text and pass it back, or typing shows no change.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        singleLine = true,
        colors = outlinedFieldColors(),
    )
}
