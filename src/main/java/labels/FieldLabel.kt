package labels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A text field's label (TextFieldsContent's first field). */
@Composable
fun FieldLabel(text: String) = Text(text)
