/*
 * Draws one attachment row in a lazy list. invokeComposable runs the body against the given
 * Composer. The row at index shows the item's text after its last slash, plus a button that
 * removes that item from the list held in state. The attachments list passed in is never changed;
 * only state's list is replaced.
 */
package app.social

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.invokeComposable
import app.palette.PaletteTheme

/** An attachment of LazyListContent kind 14's list: its name and "Kaldır", which takes it out of [state]'s list. */
class AttachmentItemContent(private val attachments: List<*>, private val state: MutableState<*>, private val kind: Int) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * The lazy list calls this once per row index; scope and changed are not read by the body.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = invokeComposable(composer) {
        // index must lie within attachments, or this lookup throws.
        val item = attachments[index]
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // A path such as "docs/a/report.pdf" shows as "report.pdf", and text with no slash is
            // shown whole.
            Text(item.toString().substringAfterLast('/'), Modifier.weight(1f), color = PaletteTheme.palette.text, maxLines = 1)
            // state.value is read when the button is tapped. "list - item" drops only the first
            // element equal to item. Nothing happens when state holds something other than a List.
            TextButton(onClick = {
                val list = state.value
                if (list is List<*>) (state as MutableState<Any?>).value = list - item
            }) { Text("Kaldır") }
        }
    }
}
