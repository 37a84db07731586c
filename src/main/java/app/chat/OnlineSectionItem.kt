/*
 * Draws the header for the online or offline section. kind 0 uses the translated "Çevrimiçi" label
 * and any other kind uses "Çevrimdışı", each followed by the item count. The click action receives
 * 0 or 1 to match the branch and is remembered on state and expanded only.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.notifications.translateText

/** Çevrimiçi/Çevrimdışı bölüm başlığı. */
internal class OnlineSectionItem(
    private val items: List<*>,
    private val expanded: Boolean,
    private val state: androidx.compose.runtime.MutableState<String>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> {
                // With 4 items the title becomes the translated label plus " (4)".
                val t = "Çevrimiçi".translateText() + " " + "(" + items.size + ")"
                val c = remember(state, expanded) { TextEditAction(expanded, state, 0) }
                CollapsibleHeader(t, expanded, c)
            }
            else -> {
                val t = "Çevrimdışı".translateText() + " " + "(" + items.size + ")"
                val c = remember(state, expanded) { TextEditAction(expanded, state, 1) }
                CollapsibleHeader(t, expanded, c)
            }
        }
    }
}
