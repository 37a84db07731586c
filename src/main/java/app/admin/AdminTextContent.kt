/*
 * Draws one of three labelled text-entry layouts for admin screens. The layout is chosen by kind:
 * 0 is a scrollable multi-line note, 1 is a single-line decimal amount whose subtitle doubles as
 * an error line, and any other value is a numeric recipient-ID entry. Every layout reads and
 * writes the caller-owned valueState, so the caller sees typed text on each keystroke.
 */
package app.admin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.common.CommonLabels
import app.ui.adminTextFieldColors as tarzTextFieldColors
import app.forms.FormLabels

/** Yönetici paneli metin alanı içerikleri. */
private class AdminTextContent(
private val kind: Int,
private val title: String,
private val subtitle: String?,
private val valueState: MutableState<String>,
) {
@Composable
operator fun invoke() {
// kind is matched exactly against 0 and 1; any other value, negative or larger, falls through to
// the recipient-ID layout.
when (kind) {
0 -> {
    @Suppress("UNCHECKED_CAST")
    val m =valueState
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(
            title,
            color = com.pelvalin.app.ui.theme.tarzPalette().ink500,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(8.dp))
        // The field is controlled: it shows m.value and each edit writes straight back, so
        // resetting valueState elsewhere empties the field on the next recomposition.
        OutlinedTextField(
            m.value,
            { m.value = it },
            Modifier.fillMaxWidth(),
            label = AdminLabels.note,
            minLines = 2,
            colors = tarzTextFieldColors(),
        )
        if (subtitle != null) {
            Spacer(Modifier.height(6.dp))
            Text(
                subtitle,
                color = com.pelvalin.app.ui.theme.TarzInk300,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
1 -> {
    @Suppress("UNCHECKED_CAST")
    val m =valueState
    Column {
        Text(
            title,
            color = com.pelvalin.app.ui.theme.tarzPalette().ink500,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(10.dp))
        // A non-null subtitle puts the amount field in its error styling and is then shown beneath
        // it, so one validation message both flags and explains; null clears both.
        val titleU = subtitle != null
        OutlinedTextField(
            m.value,
            onValueChange = { m.value = it },
            label = FormLabels.amount,
            isError = titleU,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
            shape = RoundedCornerShape(14.dp),
            colors = tarzTextFieldColors(),
        )
        if (subtitle != null) {
            Spacer(Modifier.height(4.dp))
            Text(
                subtitle,
                color = com.pelvalin.app.ui.theme.TarzInk300,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
else -> {
    val m = valueState
    Column {
        // Title and subtitle, when present, are joined with a middle dot into one heading.
        Text(
if (subtitle != null) "$title · $subtitle" else title,
color = com.pelvalin.app.ui.theme.tarzPalette().ink100,
style = MaterialTheme.typography.titleSmall,
)
        Spacer(Modifier.height(10.dp))
        // No filtering is applied beyond the keyboard type, so whatever text the field reports is
        // stored in valueState as-is.
        OutlinedTextField(
            m.value,
            { m.value = it },
            Modifier.fillMaxWidth(),
            label = CommonLabels.recipientId,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            colors = tarzTextFieldColors(),
        )
        Spacer(Modifier.height(6.dp))
        // Unlike the other layouts, this note is fixed text: the fee is charged to the current
        // user, the item goes to the entered person, and the ID is found on their profile.
        Text(
"Ücret senden alınır, ürün o kişiye gider. ID, kişinin profilinde yazar.",
color = com.pelvalin.app.ui.theme.tarzPalette().ink500,
style = MaterialTheme.typography.labelSmall,
)
    }
}
}
}
}
