/*
 * Jumps the list, without animation, to its last item; an empty list keeps its position.
 */
package app.assistant

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList

suspend fun scrollToLast(items: SnapshotStateList<*>, listState: LazyListState) {
    if (items.isNotEmpty()) {
        listState.scrollToItem(items.lastIndex)
    }
}
