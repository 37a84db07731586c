package fields

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The labels of the admin's two-field form's fields (TextFieldsContent); nothing gives their texts, so they are the plain words of their names. */
object FieldLabels {
    val second: @Composable () -> Unit = { Text("İkinci") }
}
