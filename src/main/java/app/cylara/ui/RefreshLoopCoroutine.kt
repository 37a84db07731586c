package app.cylara.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun refreshLoop(queue: List<*>, host: LazyListState) {
    // An empty queue leaves host untouched.
    if (queue.isEmpty()) return
    // For size 3 this passes 179.
    host.scrollToItem(queue.size * 60 - 1)
    // Never ends by itself, only through cancellation.
    while (true) {
        host.animateScrollBy(-1.2f, tween(16, 0, LinearEasing))
        if (host.firstVisibleItemIndex == 0) host.scrollToItem(queue.size * 60 - 1)
    }
}

/** [refreshLoop] as the effect body that HomeContent's ranking row launches over its cards and its list state. */
class RefreshLoopCoroutine(
    private val queue: List<*>,
    private val host: LazyListState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshLoop(queue, host)
}
