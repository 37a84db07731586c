/*
 * Animates the list to its last item; an empty list is skipped, because its lastIndex would be -1.
 */
package app.room3

import androidx.compose.foundation.lazy.LazyListState

internal class ProcessListCoroutine(private val listState: LazyListState, private val items: List<*>) {
    suspend fun run(): Unit {
        if (!items.isEmpty()) {
            listState.animateScrollToItem(items.lastIndex)
        }
    }
}
