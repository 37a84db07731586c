/*
 * Renders one of four dialog pieces from a single holder: a send button, a paste-or-clear text
 * action, a three-field creation form, or an update-dialog button. Each public constructor packs
 * its arguments into the shared first, flag, second and third slots in its own order and fixes the
 * variant number. Content then reads the variant and casts those slots back to the types that
 * constructor stored. The slot layout per variant is a contract between each constructor and its
 * branch in Content, and changing one side alone fails with a ClassCastException at composition
 * time.
 */
package app.family

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import app.admin.DialogButtonContent
import app.palette.PaletteTheme
import app.update.UpdateDialogLabels
import app.earn.UpdateInfo2 as UpdateInfo
import app.feature.ComposeWidgets as UiHelpers

// One content holder for several dialog parts; the variant picks which part is rendered.
class FamilyDialogLambda private constructor(
    private val variant: Int,
    private val first: Any?,
    private val flag: Boolean,
    private val second: Any?,
    private val third: Any?,
) {

    /**
     * Variant 0 stores onConfirm in first, loading in flag, the id in second and the input state
     * in third.
     */
    constructor(onConfirm: (String, String) -> Unit, loading: Boolean, id: String, input: MutableState<String>) :
        this(0, onConfirm, loading, id, input)

    /**
     * Variant 1 stores the clipboard in first, enabled in flag, the current text in second and the
     * change callback in third.
     */
    constructor(text: String, enabled: Boolean, clipboard: ClipboardManager, onValueChange: (String) -> Unit) :
        this(1, clipboard, enabled, text, onValueChange)

    /**
     * Variant 2 stores the tag state in first, tagValid in flag, description in second and name in
     * third, so the slots do not follow parameter order.
     */
    constructor(tagValid: Boolean, name: MutableState<String>, tag: MutableState<String>, description: MutableState<String>) :
        this(2, tag, tagValid, description, name)

    /**
     * Variant 3, rendered by the else branch, stores info in first, enabled in flag, uriHandler in
     * second and onClick in third.
     */
    constructor(enabled: Boolean, info: UpdateInfo?, uriHandler: UriHandler, onClick: () -> Unit) :
        this(3, info, enabled, uriHandler, onClick)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        when (variant) {
            0 -> {
                val onConfirm = first as (String, String) -> Unit
                val id = second as String
                val input = third as MutableState<String>
                // The remembered lambda reads input.value only when clicked, so the text sent is
                // what was typed at that moment rather than at composition.
                val onClick = remember(onConfirm) {
                    { onConfirm(id, input.value) }
                }
                // The button is disabled while flag (loading) is true, which blocks a second send
                // during a pending request.
                TextButton(
                    onClick = onClick,
                    enabled = !flag,
                ) {
                    with(DialogButtonContent(DialogButtonContent.KIND_SEND_OFFER, flag)) { Content() }
                }
            }
            1 -> {
                val text = second as String
                // Empty field offers paste, otherwise a clear button
                val label = if (text.isEmpty()) "Yap\u0131\u015ft\u0131r" else "\u2715"
                val clipboard = first as ClipboardManager
                val onValueChange = third as (String) -> Unit
                Text(
                    text = label,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8))
                        .clickable(enabled = flag) {
                            if (text.isEmpty()) {
                                // A clipboard with no text leaves the field unchanged; otherwise
                                // the clipboard text is handed to onValueChange.
                                clipboard.getText()?.text?.let(onValueChange)
                            } else {
                                onValueChange("")
                            }
                        }
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    color = PaletteTheme.accent(),
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            2 -> {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    val name = third as MutableState<String>
                    OutlinedTextField(
                        value = name.value,
                        onValueChange = { name.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = FamilyFormLabels.nameLabel,
                        singleLine = true,
                        colors = UiHelpers.textFieldColors(),
                    )
                    val tag = first as MutableState<String>
                    // The tag field shows an error only when it is non-empty and flag marks it
                    // invalid, so an empty tag is never shown as an error.
                    OutlinedTextField(
                        value = tag.value,
                        onValueChange = { tag.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = FamilyFormLabels.tagLabel,
                        isError = tag.value.isNotEmpty() && !flag,
                        singleLine = true,
                        colors = UiHelpers.textFieldColors(),
                    )
                    val description = second as MutableState<String>
                    OutlinedTextField(
                        value = description.value,
                        onValueChange = { description.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = FamilyFormLabels.descriptionLabel,
                        minLines = 2,
                        colors = UiHelpers.textFieldColors(),
                    )
                    // Shows a fixed fee line whose amount is formatted by UiHelpers.formatAmount.
                    Text(
                        text = "Kurma \u00fccreti: \ud83d\udc8e ${UiHelpers.formatAmount(500000L)} elmas",
                        color = PaletteTheme.colors().textMuted,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
            else -> {
                // The link button appears only when flag is set and the update info has a
                // non-blank adres; info must be non-null whenever flag is true.
                if (flag) {
                    val info = first as UpdateInfo?
                    if (info!!.adres.isNotBlank()) {
                        val uriHandler = second as UriHandler
                        val onClick = third as () -> Unit
                        // A tap runs onClick first and then opens the URI.
                        TextButton(
                            onClick = {
                                onClick()
                                uriHandler.openUri(info.adres)
                            },
                            content = UpdateDialogLabels.openLink,
                        )
                        // Returning here skips the dismiss button below, so exactly one button is
                        // emitted.
                        return
                    }
                }
                // When flag is false or adres is blank, this dismiss button only runs onClick.
                TextButton(
                    onClick = third as () -> Unit,
                    content = UpdateDialogLabels.dismiss,
                )
            }
        }
    }
}
