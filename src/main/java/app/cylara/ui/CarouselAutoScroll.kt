package app.cylara.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

// Moves the carousel to the next page every four seconds while it has more than one item.
public suspend fun CarouselAutoScroll(items: List<*>, carousel: PagerState): Unit {
    // Skipping empty or single lists also avoids a modulo by zero below.
    if (items.size <= 1) return
    while (true) {
        delay(4000L)
        // The modulo wraps the last page back to the first: with 3 items, page 2 goes to 0.
        carousel.animateScrollToPage((carousel.currentPage + 1) % items.size)
        if (items.size <= 1) break
    }
}
