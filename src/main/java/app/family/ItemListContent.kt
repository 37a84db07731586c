package app.family

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.invokeComposable
import app.palette.PaletteTheme

/**
 * A row of CelebrationLambda kind 0's list, written from its call: [items]'s entry at the index, its text
 * [itemContent] and, when [keyContent] gives one, a note after it; a tap hands the entry to [onSelect].
 */
class ItemListContent(
    val items: List<Any?>,
    val onSelect: (Any?) -> Any?,
    val itemContent: (Any?) -> Any?,
    val keyContent: (Any?) -> Any?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) = invokeComposable(p3) {
        val item = items[p2]
        Row(Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(horizontal = 16.dp, vertical = 10.dp)) {
            Text(itemContent(item).toString(), Modifier.weight(1f), color = PaletteTheme.palette.textPrimary)
            keyContent(item)?.let { Text(it.toString(), color = PaletteTheme.palette.secondaryText, style = MaterialTheme.typography.labelSmall) }
        }
    }
}
