package app.feed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

@Composable
fun RoomListRefresher(
    repository: LazyListState,
    items: List<Any>,
) {
    // Keyed on the item count, so the loop restarts when the count changes and is cancelled on
    // leaving composition. An empty list does not start the loop.
    androidx.compose.runtime.LaunchedEffect(items.size) {
        if (items.isEmpty()) return@LaunchedEffect
        repository.scrollToItem(items.size - 1)
        while (true) {
            repository.animateScrollBy(-1.5f, tween(16, 0, LinearEasing))

            // Start again from the last item once index 0 has been reached.
            if (repository.firstVisibleItemIndex == 0) {
                repository.scrollToItem(items.size - 1)
            }
        }
    }
}
