/*
 * Renders an application form card as a lazy-list item. It reads an OrgApplyState from the shared
 * stateHolder and sends each edit and the submit tap to ApplyFormViewModel. The text fields show
 * only what the state holds, so typed text appears once the form's setters update the state behind
 * stateHolder. Reading stateHolder.value during composition makes the card recompose whenever that
 * state changes. The constructor flags decide which optional field is shown and whether submitting
 * is allowed at all.
 */
package app.earn

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.feature.GoldButton
import app.feature.appTextFieldColors
import app.palette.PaletteTheme

// Başvuru formu — LazyColumn item içeriği olarak.
class ApplyFormItem(
    private val form: ApplyFormViewModel,
    private val showTag: Boolean,
    private val submitEnabled: Boolean,
    private val stateHolder: MutableState<*>,
) {
    @androidx.compose.runtime.Composable
    fun LazyItemScope.Content() {
        // A checked cast, so a holder that holds anything other than OrgApplyState throws
        // ClassCastException on every composition.
        val s = stateHolder.value as OrgApplyState
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(PaletteTheme.colors().card)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            OutlinedTextField(s.name, form::setName, Modifier.fillMaxWidth(), label = { Text("Ad (zorunlu)") },
                singleLine = true, shape = RoundedCornerShape(16.dp), colors = appTextFieldColors())
            // Each instance shows either the tag field or the phone field, never both, so the
            // other value cannot be edited from this card.
            if (showTag) {
                OutlinedTextField(s.tag, form::setTag, Modifier.fillMaxWidth(),
                    label = { Text("Etiket (ops.)") }, singleLine = true, shape = RoundedCornerShape(16.dp),
                    colors = appTextFieldColors())
            } else {
                OutlinedTextField(s.phone, form::setPhone, Modifier.fillMaxWidth(),
                    label = { Text("Telefon (ops.)") }, singleLine = true, shape = RoundedCornerShape(16.dp),
                    colors = appTextFieldColors())
            }
            // The description field grows from 3 to 6 visible lines before it scrolls.
            OutlinedTextField(s.description, form::setDescription, Modifier.fillMaxWidth(),
                label = { Text("Açıklama (ops.)") }, maxLines = 6, minLines = 3, shape = RoundedCornerShape(16.dp),
                colors = appTextFieldColors())
            // Both conditions must hold: the caller's submitEnabled flag and a trimmed name of at
            // least 3 characters. For example, "  ab " trims to "ab" (length 2), which leaves the
            // button disabled, while "Ali" enables it.
            GoldButton("Başvur", form::submit, Modifier.fillMaxWidth(),
                enabled = submitEnabled && s.name.trim().length >= 3, loading = s.sending)
        }
    }
}
