/*
 * Draws a section header whose count text comes only from the list size. The list's elements are
 * never read.
 */
package app.family

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.ComposeWidgets

// Lazy-list section header: kind 0 shows the family messages count, any other kind the followed rooms.
class SectionItemContent(val kind: Int, val messages: List<*>) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        when (kind) {
            // An empty list hides the count by passing null. Three messages show "3".
            0 -> ComposeWidgets.sectionHeader("📨 Aile mesajları", count = if (messages.isEmpty()) null else messages.size.toString())
            else -> Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                // Unlike kind 0, this count is always shown, even as "0 oda", and the header is
                // inset by 16 dp.
                ComposeWidgets.sectionHeader("⭐  Takip ettiğim odalar", count = "${messages.size} oda")
            }
        }
    }
}
