/*
 * Draws a collapsible header titled with the translated label followed by "(total /
 * entries.size)", so total 3 with 5 entries shows "(3 / 5)". The click action is remembered on
 * state, selected and marker.
 */
package app.chat

import androidx.compose.runtime.remember
import app.notifications.translateText

/**
 * Sayaçlı grup başlığı öğesi.
 */
internal class CountedSectionItem(
    private val label: String,
    private val total: Int,
    private val entries: kotlin.collections.List<*>,
    private val selected: Boolean,
    private val state: androidx.compose.runtime.MutableState<String>,
    private val marker: Char,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke(actionScope: androidx.compose.foundation.lazy.LazyItemScope) {
        CollapsibleHeader(
            title = label.translateText() + " (" + total + " / " + entries.size + ")",
            expanded = selected,
            onClick = remember(state, selected, marker) { AppendCharAction(selected, marker, state) },
        )
    }
}
