/*
 * Provides two composable content blocks behind one Function2 type, selected by the private kind
 * tag that each public constructor fixes. Kind 0 draws a message form: an info line, a multi-line
 * text field bound to a shared MutableState<String>, and a length counter. Kind 1 draws a theme
 * preset's name, bold when it is the selected palette. Both paths check the skip flags first and
 * only then compose their content inside invokeComposable.
 */
package app.family

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feature.appTextFieldColors
import app.chat.MessengerTheme
import app.chat.ThemePreset
import app.notifications.DisplayText
import app.palette.PaletteTheme
import app.login.invokeComposable

/**
 * The content value is kept as Any and cast back in invoke, so the kind and the content type must
 * agree; only the two constructors below pair them.
 */
class ComposableContent private constructor(
    val kind: Int,
    val index: Int,
    val content: Any,
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 0: the index is interpolated into the info text and the state holds the typed message.
     */
    constructor(index: Int, content: MutableState<String>) : this(0, index, content)

    /**
     * Kind 1: the index is compared with the selected palette index to decide bold weight.
     */
    constructor(content: ThemePreset, index: Int) : this(1, index, content)

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                val composer = p1
                // When the low two bits of the changed flags equal 2 and the composer is skipping,
                // nothing has changed, so the whole group is skipped.
                if ((p2 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                @Suppress("UNCHECKED_CAST")
                val text = content as MutableState<String>
                invokeComposable(composer) {
                Column(Modifier) {
                    // The index value is inserted into this sentence as written.
                    DisplayText(
                        text = "Mesajın $index aile üyesine bildirim olarak gider ve aile mesajlarında görünür. Günde en fazla 5 mesaj.",
                        color = PaletteTheme.palette.secondaryText,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(Modifier.height(8.dp))
                    // Each keystroke writes back into the shared state, and that state write is
                    // what makes the field and the counter recompose.
                    OutlinedTextField(
                        value = text.value,
                        onValueChange = { value -> text.value = value },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = FamilyLambdas.messagePlaceholder,
                        minLines = 3,
                        colors = appTextFieldColors(),
                    )
                    // Character counter turns to the warning color near the limit
                    DisplayText(
                        text = "${text.value.length}/200",
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(top = 4.dp),
                        color = if (text.value.length >= 190) PaletteTheme.palette.gold else PaletteTheme.palette.secondaryText,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                }
                return
            }

            else -> {
                // Any kind other than 0 takes this branch, and the cast below fails unless content
                // is a ThemePreset.
                val composer = p1
                if ((p2 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val preview =
                    content as ThemePreset
                invokeComposable(composer) {
                // If the palette index state equals this preset's index the name is bold; for
                // example, with index 2 selected, only the block built with index 2 is bold.
                DisplayText(
                    text = preview.name,
                    color = MessengerTheme.secondaryColor,
                    fontWeight = if (MessengerTheme.paletteIndex.value == index) {
                        FontWeight.Bold
                    } else {
                        FontWeight.Normal
                    },
                )
                }
                return
            }
        }
    }
}
