/*
 * Scrolls host to the last entry of items, and does nothing when the list is empty.
 */
package app.room3

import androidx.compose.foundation.lazy.LazyListState
internal class ListIndexCoroutine(private val items: List<*>, private val host: LazyListState) {
    suspend fun run() {
        if (items.isNotEmpty()) {
            val it = items.lastIndex
            host.scrollToItem(it)
        }
    }
}
